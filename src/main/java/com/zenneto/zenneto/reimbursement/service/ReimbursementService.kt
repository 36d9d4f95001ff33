/*
 * Turns reimbursement models built in the app into request bodies for the API. Local files are
 * read from disk and sent inline as Base64: PDFs as they are, and anything else first goes through
 * compressPhotoIfLarge, which writes a smaller JPEG copy of any file over 300 KB. A file whose URI
 * contains "http" counts as already on the server, so its URL is sent with a trailing .jpg or .pdf
 * removed and nothing is read from disk. Compression and encoding errors do not throw: they fall
 * back to the original path or an empty string. The object keeps no state between calls.
 */
package com.zenneto.zenneto.reimbursement.service

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.util.Base64
import android.util.Log

import com.zenneto.zenneto.api.model.UpdateReintegrosBankAccountParams
import com.zenneto.zenneto.reimbursement.model.createreimbursement.CreateReimbursement
import com.zenneto.zenneto.reimbursement.model.createreimbursement.DocumentBody
import com.zenneto.zenneto.reimbursement.model.createreimbursement.PaymentInfo
import com.zenneto.zenneto.reimbursement.model.createreimbursement.PostReimbursement
import com.zenneto.zenneto.reimbursement.model.createreimbursement.Spending
import com.zenneto.zenneto.reimbursement.model.createreimbursement.SpendingBody
import com.zenneto.zenneto.reimbursement.model.update.PostReimbursementDocument
import com.zenneto.zenneto.reimbursement.model.update.UpdateBankAccount
import com.zenneto.zenneto.reimbursement.model.update.UpdateDocument
import com.zenneto.zenneto.utiles.AttachmentFiles
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.ArrayList

import org.apache.commons.io.IOUtils

object ReimbursementService {

    /**
     * Decodes the source image and writes it as a JPEG at the given quality into target, then
     * returns the byte size of the result. If the source cannot be decoded, bitmap is null and
     * compress throws, so that case also ends in the catch below.
     */
    private fun compressFile(source: File, target: File, quality: Int): Long {
        try {
            val bitmap = BitmapFactory.decodeFile(source.absolutePath)
            val fileOutputStream = FileOutputStream(target)
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream)
            // Closing before target.length() makes the returned size match what was written.
            fileOutputStream.close()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("Reintegro: compressSync")
            FirebaseCrashlytics.getInstance().recordException(e)
            // Returning 0 makes the caller fall back to the original file.
            return 0
        }
        return target.length()
    }

    fun compressPhotoIfLarge(ctx: Context, file: String): String {
        try {
            val mediafilePath = file.replace("file://", "")
            val mediafile = File(mediafilePath)
            val lenghtBytes = mediafile.length()
            val size = 300 * 1024 * 1 // 300kb
            if (lenghtBytes > size) {
                val appDir = AttachmentFiles.getExternalDirectory(ctx, Environment.DIRECTORY_PICTURES).absolutePath
                // Keeps the last slash as the separator to join with appDir and stops before the
                // extension, e.g. /sdcard/DCIM/IMG_1.png gives /IMG_1 and a copy at
                // <appDir>/IMG_1_cmp.jpg. A path with no dot, or whose last dot comes before its
                // last slash, makes substring throw; the catch below then returns the original.
                val filename = mediafilePath.substring(
                    mediafilePath.lastIndexOf("/"),
                    mediafilePath.lastIndexOf(".")
                )
                val compressedFile = appDir + filename + "_cmp.jpg"
                val mediafileCompressed = File(compressedFile)
                // An existing copy is reused, because FileOutputStream truncates it on each pass.
                if (!mediafileCompressed.exists()) {
                    mediafileCompressed.createNewFile()
                }

                var quality = 80
                // Integer division picks the starting quality. A 1,572,864-byte file gives 5, so
                // quality 25; a 716,800-byte file gives 2, so quality 60; anything under twice the
                // limit keeps 80.
                val sizesRel = lenghtBytes / size;
                if (sizesRel >= 10) quality = 10
                else if (sizesRel >= 4) quality = 25
                else if (sizesRel >= 2) quality = 60
                var compressedSize = lenghtBytes
                // Each pass recompresses the original rather than the last output, so losses don't
                // stack. From 80, quality runs 56, 39, 27, 18, 12, 8, 5, 3, 2, 1, then 0, which
                // ends the loop.
                while (compressedSize > size && quality > 0) {
                    compressedSize = compressFile(mediafile, mediafileCompressed, quality)
                    if (compressedSize == 0L) return file
                    quality = (quality * 0.7).toInt()
                    // Logs the quality for the next pass beside the size from the pass just done.
                    Log.d("Compress", "Quality:$quality Size:$compressedSize")
                }

                // Returned even when the pass at quality 1 still leaves the copy above 300 KB.
                return compressedFile
            } else {
                return file
            }
        } catch (ex: Exception) {
            Log.e("Compress", ex.toString(), ex)
            FirebaseCrashlytics.getInstance().log("Reintegro: compressSync")
            FirebaseCrashlytics.getInstance().recordException(ex)
        }

        // Reached only after an exception, for example a bad filename or directory, so the upload
        // uses the uncompressed file.
        return file
    }

    /**
     * Builds the create request. It copies the base requirements and payment infos and sets
     * idPaymentInfo to the chosen deposit's id, or 0 when there is none. Each spending's invoices
     * become type 1000 entries and its receipts type 1001, and the personal and specific documents
     * go into one documents list. Every local file is read, and may be compressed, in this call,
     * so it blocks on file I/O.
     */
    fun toPostReimbursement(context: Context, createReimbursement: CreateReimbursement): PostReimbursement {

        val postReimbursement = PostReimbursement()
        val paymentInfoList = ArrayList<PaymentInfo>()

        postReimbursement.baseRequirements = createReimbursement.baseRequirements

        // The request gets its own list, though the PaymentInfo objects in it are shared with
        // createReimbursement.
        paymentInfoList.addAll(createReimbursement.paymentInfos)

        postReimbursement.depositInfo = paymentInfoList
        postReimbursement.idPaymentInfo = createReimbursement.depositInfo?.id ?: 0

        val spendings: MutableList<SpendingBody> = ArrayList()

        //Spendings
        createReimbursement.spendings.forEach {
            // A new list for each spending keeps one spending's files out of another's body.
            val listSpendingDocumentBody: MutableList<SpendingBody.SpendingDocumentBody> = ArrayList()

            //pdf | jpg / base64 (document type 1000: invoice)
            it.listFileFactura.forEach {
                // The text after the last slash, e.g. .../docs/ticket.pdf gives ticket.pdf. Only
                // local files use it; remote entries send it.fileName instead.
                val fileName = it.fileUri.substring(it.fileUri.lastIndexOf("/") + 1)
                // Matches "http" anywhere in the URI. For a remote file the stripped URL goes in
                // as both the content and the fifth argument. The suffix removal is
                // case-sensitive, so a .JPG ending is kept.
                if (it.fileUri.contains("http")) {
                    val urlFilePath2 = it.fileUri.removeSuffix(".jpg").removeSuffix(".pdf")
                    listSpendingDocumentBody.add(
                        SpendingBody.SpendingDocumentBody(
                            1000,
                            it.fileName,
                            urlFilePath2,
                            it.fileType,
                            urlFilePath2
                        )
                    )
                } else {
                    // PDF is decided from fileType, ignoring case, not from the URI. Every other
                    // type is handled as an image. If reading fails, encodeFileBase64 returns an
                    // empty string and the entry is still added with that empty content.
                    if ((it.fileType.endsWith(".pdf", true))) {
                        listSpendingDocumentBody.add(
                            SpendingBody.SpendingDocumentBody(
                                1000,
                                fileName,
                                encodeFileBase64(it.fileUri),
                                it.fileType
                            )
                        )
                    } else {
                        listSpendingDocumentBody.add(
                            SpendingBody.SpendingDocumentBody(
                                1000,
                                fileName,
                                encodeFileBase64(compressPhotoIfLarge(context, it.fileUri)),
                                it.fileType
                            )
                        )
                    }
                }
            }

            //pdf | jpg / base64 (document type 1001: receipt)
            it.listFileRecibo.forEach {
                // Receipts follow exactly the invoice rules, tagged 1001 instead of 1000.
                val fileName = it.fileUri.substring(it.fileUri.lastIndexOf("/") + 1)
                if (it.fileUri.contains("http")) {
                    val urlFilePath2 = it.fileUri.removeSuffix(".jpg").removeSuffix(".pdf")
                    listSpendingDocumentBody.add(
                        SpendingBody.SpendingDocumentBody(
                            1001,
                            it.fileName,
                            urlFilePath2,
                            it.fileType,
                            urlFilePath2
                        )
                    )
                } else {
                    if ((it.fileType.endsWith(".pdf", true))) {
                        listSpendingDocumentBody.add(
                            SpendingBody.SpendingDocumentBody(
                                1001,
                                fileName,
                                encodeFileBase64(it.fileUri),
                                it.fileType
                            )
                        )
                    } else {
                        listSpendingDocumentBody.add(
                            SpendingBody.SpendingDocumentBody(
                                1001,
                                fileName,
                                encodeFileBase64(compressPhotoIfLarge(context, it.fileUri)),
                                it.fileType
                            )
                        )
                    }
                }
            }

            // Here it is the spending again, because the inner lambdas' it has gone out of scope.
            spendings.add(
                SpendingBody(
                    it.spendingConcept.id,
                    it.currency.id,
                    it.import,
                    it.country.Code,
                    it.date,
                    it.observations,
                    listSpendingDocumentBody
                )
            )
        }
        //Documents
        val docs: MutableList<DocumentBody> = ArrayList()
        // For a remote file, the stripped URL fills both the first and fifth DocumentBody
        // arguments and the name comes from the URI. A local file sends Base64 content and an
        // empty fifth argument. The last argument is 0 in every branch.
        createReimbursement.personalDocuments.forEach { it ->
            it.listFile.forEach { docFile ->
                val fileName = docFile.fileUri.substring(docFile.fileUri.lastIndexOf("/") + 1)
                if (docFile.fileUri.contains("http")) {
                    val urlFilePath2 =
                        docFile.fileUri.removeSuffix(".jpg").removeSuffix(".pdf")
                    docs.add(
                        DocumentBody(
                            urlFilePath2,
                            docFile.fileType,
                            fileName,
                            it.documentTypeId,
                            urlFilePath2,
                            0
                        )
                    )
                } else {
                    if ((docFile.fileType.endsWith(".pdf", true))) {
                        docs.add(
                            DocumentBody(
                                encodeFileBase64(docFile.fileUri),
                                docFile.fileType,
                                fileName,
                                it.documentTypeId,
                                "",
                                0
                            )
                        )
                    } else {
                        docs.add(
                            DocumentBody(
                                encodeFileBase64(compressPhotoIfLarge(context, docFile.fileUri)),
                                docFile.fileType,
                                fileName,
                                it.documentTypeId,
                                "",
                                0
                            )
                        )
                    }
                }
            }
        }
        // Appended after the personal documents, so the request lists those first and the specific
        // ones after.
        createReimbursement.specificDocuments.forEach { it ->
            it.listFile.forEach { docFile ->
                val fileName = docFile.fileUri.substring(docFile.fileUri.lastIndexOf("/") + 1)
                if (docFile.fileUri.contains("http")) {
                    val urlFilePath2 =
                        docFile.fileUri.removeSuffix(".jpg").removeSuffix(".pdf")
                    docs.add(
                        DocumentBody(
                            urlFilePath2,
                            docFile.fileType,
                            fileName,
                            it.documentTypeId,
                            urlFilePath2,
                            0
                        )
                    )
                } else {
                    if ((docFile.fileType.endsWith(".pdf", true))) {
                        docs.add(
                            DocumentBody(
                                encodeFileBase64(docFile.fileUri),
                                docFile.fileType,
                                fileName,
                                it.documentTypeId,
                                "",
                                0
                            )
                        )
                    } else {
                        docs.add(
                            DocumentBody(
                                encodeFileBase64(compressPhotoIfLarge(context, docFile.fileUri)),
                                docFile.fileType,
                                fileName,
                                it.documentTypeId,
                                "",
                                0
                            )
                        )
                    }
                }
            }
        }

        // Set only once both lists are complete, so a failure partway through never returns a
        // half-filled request.
        postReimbursement.spendings = spendings
        postReimbursement.documents = docs
        return postReimbursement
    }


    /**
     * Converts a single spending with the same invoice and receipt rules that toPostReimbursement
     * applies inline. A change to the file handling in one place needs the same change in the
     * other.
     */
    fun toSpendingBody(
        context: Context,
        spending: Spending
    ): SpendingBody {
        val listSpendingDocumentBody: MutableList<SpendingBody.SpendingDocumentBody> =
            ArrayList()

        //pdf | jpg / base64 (document type 1000: invoice)
        spending.listFileFactura.forEach {
            val fileName = it.fileUri.substring(it.fileUri.lastIndexOf("/") + 1)
            if (it.fileUri.contains("http")) {
                val urlFilePath2 = it.fileUri.removeSuffix(".jpg").removeSuffix(".pdf")
                listSpendingDocumentBody.add(
                    SpendingBody.SpendingDocumentBody(
                        1000,
                        it.fileName,
                        urlFilePath2,
                        it.fileType,
                        urlFilePath2
                    )
                )
            } else {
                if ((it.fileType.endsWith(".pdf", true))) {
                    listSpendingDocumentBody.add(
                        SpendingBody.SpendingDocumentBody(
                            1000,
                            fileName,
                            encodeFileBase64(it.fileUri),
                            it.fileType
                        )
                    )
                } else {
                    listSpendingDocumentBody.add(
                        SpendingBody.SpendingDocumentBody(
                            1000,
                            fileName,
                            encodeFileBase64(compressPhotoIfLarge(context, it.fileUri)),
                            it.fileType
                        )
                    )
                }
            }
        }

        //pdf | jpg / base64 (document type 1001: receipt)
        spending.listFileRecibo.forEach {
            val fileName = it.fileUri.substring(it.fileUri.lastIndexOf("/") + 1)
            if (it.fileUri.contains("http")) {
                val urlFilePath2 = it.fileUri.removeSuffix(".jpg").removeSuffix(".pdf")
                listSpendingDocumentBody.add(
                    SpendingBody.SpendingDocumentBody(
                        1001,
                        it.fileName,
                        urlFilePath2,
                        it.fileType,
                        urlFilePath2
                    )
                )
            } else {
                if ((it.fileType.endsWith(".pdf", true))) {
                    listSpendingDocumentBody.add(
                        SpendingBody.SpendingDocumentBody(
                            1001,
                            fileName,
                            encodeFileBase64(it.fileUri),
                            it.fileType
                        )
                    )
                } else {
                    listSpendingDocumentBody.add(
                        SpendingBody.SpendingDocumentBody(
                            1001,
                            fileName,
                            encodeFileBase64(compressPhotoIfLarge(context, it.fileUri)),
                            it.fileType
                        )
                    )
                }
            }
        }

        return SpendingBody(
            spending.spendingConcept.id,
            spending.currency.id,
            spending.import,
            spending.country.Code,
            spending.date,
            spending.observations,
            listSpendingDocumentBody
        )
    }

    /**
     * Copies each field name and value into a new PaymentInfo with a null first argument, then
     * pairs the list with the reimbursement id and payment id. If reimbursementPayment or its
     * paymentInfo is null, the !! throws NullPointerException.
     */
    fun toUpdateBankAccountParams(
        context: Context,
        updateBankAccount: UpdateBankAccount
    ): UpdateReintegrosBankAccountParams {

        val paymentInfos = ArrayList<PaymentInfo>()
        updateBankAccount.reimbursementPayment!!.paymentInfo!!.forEach {
            val fieldName = it.fieldName
            val value = it.value

            val payment = PaymentInfo(null, fieldName, value)
            paymentInfos.add(payment)
        }

        return UpdateReintegrosBankAccountParams(
            updateBankAccount.reimbursementId,
            updateBankAccount.reimbursementPayment!!.id,
            paymentInfos,
            context
        )
    }

    /**
     * Flattens every document's files into one list, each entry tagged with its parent document
     * id. Documents whose listFile is null add nothing. Unlike the builders above, there is no
     * http branch, so every fileUri is handled as a local file.
     */
    fun toPostReimbursementDocuments(
        context: Context,
        listDocuments: ArrayList<UpdateDocument>
    ): ArrayList<PostReimbursementDocument> {

        val postDocuments = ArrayList<PostReimbursementDocument>()
        listDocuments.forEach { documents ->

            if (documents.listFile != null) {
                documents.listFile!!.forEach { doc ->
                    if ((doc.fileType.endsWith(".pdf", true))) {
                        postDocuments.add(
                            PostReimbursementDocument(
                                documents.id,
                                doc.fileName,
                                encodeFileBase64(doc.fileUri)
                            )
                        )
                    } else {
                        postDocuments.add(
                            PostReimbursementDocument(
                                documents.id,
                                doc.fileName,
                                encodeFileBase64(compressPhotoIfLarge(context, doc.fileUri))
                            )
                        )
                    }
                }
            }
        }

        return postDocuments
    }

    /**
     * Reads the whole file into memory and encodes it with NO_WRAP, so the string has no line
     * breaks inside the JSON. Any failure, such as a missing file, returns an empty string instead
     * of throwing, so callers cannot tell a failed read from an empty file.
     */
    fun encodeFileBase64(file: String): String {
        val mediafilePath = file.replace("file://", "")
        val mediafile = File(mediafilePath)

        try {
            val encodedBase64: String =
                Base64.encodeToString(IOUtils.toByteArray(FileInputStream(mediafile)), Base64.NO_WRAP)

            return encodedBase64
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }
}
