/*
 * Wire form of a spending: concept, currency and country go out as integer ids, the amount as
 * Import, and each attached file as a nested SpendingDocumentBody. Observations is the only
 * nullable field here, so a default Gson leaves it out when it is null.
 */
package com.zenneto.zenneto.reimbursement.model.createreimbursement

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SpendingBody(
        @Expose
        @SerializedName("IdConcept")
        var idConcept: Int,

        @Expose
        @SerializedName("IdCurrency")
        var idCurrency: Int,

        @Expose
        @SerializedName("Import")
        var `import`: Float,

        @Expose
        @SerializedName("Country")
        var country: Int,

        @Expose
        @SerializedName("EventDate")
        var date: String,

        @Expose
        @SerializedName("Observations")
        var observations: String?,

        @Expose
        @SerializedName("Documents")
        var documents: List<SpendingDocumentBody>
)
{
  /**
   * One file entry; url and draftRefundFileId have defaults, so callers may pass only type, name,
   * content and file type, and both defaults are still written because they are never null.
   */
  class SpendingDocumentBody(
          @Expose
          @SerializedName("IdDocumentType")
          var documentTypeId: Int,

          @Expose
          @SerializedName("FileName")
          var fileName: String,

          @Expose
          @SerializedName("File")
          var file: String,

          @Expose
          @SerializedName("FileType")
          var fileType: String,

          @Expose
          @SerializedName("Url")
          var url: String = "",

          @Expose
          @SerializedName("IdDraftRefundFile")
          var draftRefundFileId: Int = 0
  )
}
