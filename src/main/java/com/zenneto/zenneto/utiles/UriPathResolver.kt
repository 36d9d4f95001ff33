/*
 * Turns a content, document or file Uri into a filesystem path, and also computes bitmap sample
 * sizes. getPath checks the document providers first: external storage, downloads, then media.
 * After that it handles plain content and file schemes. Every provider lookup ends in
 * queryDataColumn, which reads the "_data" column of the first matching row. A null result means
 * the Uri kind is not handled, the media type is unknown, or the query found or failed nothing.
 * The downloads branch returns an empty string when the document id holds no number.
 */
package com.zenneto.zenneto.utiles

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log

/**
 * Clase encargada de obtener la ruta completa de un archivo a partir de un Uri.
 */
internal object UriPathResolver {
  /**
   * Calcula el tamaño aproximado de muestra que se utiliza (si es necesario) para cargar un Bitmap
   * a partir de una imagen. Esto permite cargar una imagen más liviana en memoria, sin afectar la
   * calidad de la imagen original.
   */
  fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    // outWidth and outHeight must already be filled, typically by a bounds-only decode. Example:
    // 4000×3000 requested at 1000×750 gives half sizes 2000×1500. The factor doubles to 2, then to
    // 4, then stops because 2000 / 4 = 500 < 1000, so it returns 4.
    val height = options.outHeight
    val width = options.outWidth
    if (height <= reqHeight && width <= reqWidth) return 1
    val halfHeight = height / 2
    val halfWidth = width / 2
    var inSampleSize = 1
    // Doubling keeps the factor a power of two and stops before either side would drop below the
    // requested size.
    while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
      inSampleSize *= 2
    }
    return inSampleSize
  }

  private fun isDownloadsDocument(uri: Uri): Boolean =
    uri.authority.equals("com.android.providers.downloads.documents", ignoreCase = true)

  private fun isExternalStorageDocument(uri: Uri): Boolean =
    uri.authority.equals("com.android.externalstorage.documents", ignoreCase = true)

  private fun isGooglePhotosUri(uri: Uri): Boolean =
    uri.authority.equals("com.google.android.apps.photos.content", ignoreCase = true)

  private fun isMediaDocument(uri: Uri): Boolean =
    uri.authority.equals("com.android.providers.media.documents", ignoreCase = true)

  fun getPath(context: Context, uri: Uri): String? {
    if (DocumentsContract.isDocumentUri(context, uri)) {
      if (isExternalStorageDocument(uri)) {
        val docId: String = DocumentsContract.getDocumentId(uri)
        // The document id must contain a colon, as in "primary:DCIM/a.jpg", which maps to external
        // storage + "/DCIM/a.jpg". Any other volume name, as in "ABCD-1234:Music/a.mp3", becomes
        // "/storage/ABCD-1234/Music/a.mp3".
        val split = docId.split(":").toTypedArray()
        val type: String = split[0]
        return if ("primary".equals(type, ignoreCase = true)) {
          Environment.getExternalStorageDirectory().toString() + "/" + split[1]
        } else {
          "/storage/$type/${split[1]}"
        }
      } else if (isDownloadsDocument(uri)) {
        var docId: String = DocumentsContract.getDocumentId(uri)
        // Download ids are either a plain number or "prefix:number". In the second form the first
        // part is tried, then the second, so "msf:42" yields 42.
        var longFileName: Long? = docId.toLongOrNull()
        if (longFileName == null) {
          val split = docId.split(":").toTypedArray()
          if (split.size == 2) {
            longFileName = split[0].toLongOrNull() ?: split[1].toLongOrNull()
          }
        }
        if (longFileName == null) {
          return ""
        }
        val url =
          ContentUris.withAppendedId(
            Uri.parse("content://downloads/public_downloads"),
            longFileName
          )
        return queryDataColumn(context, url, null, null)
      } else if (isMediaDocument(uri)) {
        val docId: String = DocumentsContract.getDocumentId(uri)
        // Ids look like "image:57": the prefix chooses the MediaStore table and the number is
        // matched against _id.
        val split = docId.split(":").toTypedArray()
        val type: String = split[0]
        // Any type other than image, video or audio leaves this null, and queryDataColumn then
        // returns null.
        var contentUri: Uri? = null
        when (type) {
          "image" -> {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
          }
          "video" -> {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
          }
          "audio" -> {
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
          }
        }
        val selection = "_id=?"
        val selectionArgs = arrayOf(split[1])
        return queryDataColumn(context, contentUri, selection, selectionArgs)
      }
    } else if ("content".equals(uri.scheme, ignoreCase = true)) {
      // For this provider the last path segment is returned as the result, with no query.
      return if (isGooglePhotosUri(uri)) uri.lastPathSegment else queryDataColumn(context, uri, null, null)
    } else if ("file".equals(uri.scheme, ignoreCase = true)) {
      return uri.path
    }
    return null
  }

  private fun queryDataColumn(
    context: Context,
    uri: Uri?,
    selection: String?,
    selectionArgs: Array<String>?
  ): String? {
    var cursor: Cursor? = null
    val column = "_data"
    val projection = arrayOf(column)
    try {
      if (uri == null) return null
      // Only the "_data" column is requested, and only the first row is read.
      cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
      if (cursor != null && cursor.moveToFirst()) {
        val columnIndex: Int = cursor.getColumnIndexOrThrow(column)
        return cursor.getString(columnIndex)
      }
    } catch (e: Exception) {
      Log.e("ACInputFile", e.toString(), e)
      return null
    } finally {
      cursor?.close()
    }
    return null
  }
}
