/*
 * Holds a turn's queue state: the status code, patients ahead, elapsed percent, whether a
 * specialist took it, and the retry delay. Every field can be changed through a setter except the
 * status code. isFinished decides from these values whether the turn is over.
 */
package com.zenneto.telemedsdk.waitingRoom

class WaitingRoomQueue(
    private val TurnStatusCode : String? = null,
    private var QtyPatientsBefore : Int = 0,
    private var ElapsedPercentual : Int = 0,
    private var TakenByMedicalSpecialist: Boolean = false,
    private var SuggestedSecondsToRetry : Int = 0) {
    val isFinished get() = when(TurnStatusCode) {
        "Completed", "Abandoned", "UserLostConnection", "NewSpecialistRefused", "CallFinished" -> true
        // With no status code, the turn counts as finished only when every number is 0 and no
        // specialist took it. For example, a WaitingRoomQueue() built from defaults is finished,
        // but one with qtyPatientsBefore 2 is not. A code that is not listed counts as not
        // finished.
        null -> ElapsedPercentual == 0 && QtyPatientsBefore == 0 && SuggestedSecondsToRetry == 0 && !TakenByMedicalSpecialist
        else -> false
    }
    val isNotFinished get() = !isFinished
    val turnStatusCode get() = TurnStatusCode
    val elapsedPercentual get() = ElapsedPercentual
    val qtyPatientsBefore get() = QtyPatientsBefore
    val suggestedSecondsToRetry get() = SuggestedSecondsToRetry
    val takenByMedicalSpecialist get() = TakenByMedicalSpecialist

    fun setTakenByMedicalSpecialist(takenByMedicalSpecialist:Boolean) {
        TakenByMedicalSpecialist = takenByMedicalSpecialist
    }

    fun setElapsedPercentual(elapsedPercentual:Int) {
        ElapsedPercentual = elapsedPercentual
    }

    fun setQtyPatientsBefore(qtyPatientsBefore:Int) {
        QtyPatientsBefore = qtyPatientsBefore
    }

    fun setSuggestedSecondsToRetry(suggestedSecondsToRetry:Int) {
        SuggestedSecondsToRetry = suggestedSecondsToRetry
    }
}
