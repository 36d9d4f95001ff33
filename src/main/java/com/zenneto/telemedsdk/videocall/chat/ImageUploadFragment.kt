/*
 * Previews one image file and, on request, uploads it as a Base64 JPEG through the host's
 * CallListener. newInstance stores the File in the arguments, where fileImage reads it back each
 * time it is accessed. onViewCreated loads a scaled-down preview with Picasso, showing
 * headerLayout until the load ends either way. Tapping divider shows headerLayout again, disables
 * divider and runs compressAndUpload, which calls compressImage, which calls decodeRotated to get
 * an upright bitmap. A URL from uploadImage goes to onImageUploaded; a compression failure or a
 * null URL hides headerLayout and enables divider for another try.
 */
package com.zenneto.telemedsdk.videocall.chat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.text.format.Formatter
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.exifinterface.media.ExifInterface

import com.zenneto.telemedsdk.ResourceIds
import com.zenneto.telemedsdk.databinding.ToolbarBinding
import com.zenneto.telemedsdk.utils.BaseFragment
import com.zenneto.telemedsdk.utils.TelemedActivity
import com.zenneto.telemedsdk.videocall.CallListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import java.io.ByteArrayOutputStream
import java.io.File

class ImageUploadFragment : BaseFragment() {

    /**
     * Reread from the arguments on every access; the cast throws if the fragment was not built by
     * newInstance.
     */
    private val fileImage get() = requireArguments().getSerializable("FILE_IMAGE") as File
    private var binding: ToolbarBinding? = null
    private lateinit var mListener: CallListener

    private val requireBinding get() = binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mListener = context as CallListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {

        binding = ToolbarBinding.inflate(
            inflater, container, false
        )

        return requireBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        super.onViewCreated(view, savedInstanceState)

        // Shown while the preview loads and hidden in both Picasso callbacks.
        requireBinding.headerLayout.visibility = View.VISIBLE


        // Width is capped at 1000 px with height 0 keeping the aspect ratio, and onlyScaleDown
        // leaves smaller images unscaled; this affects only the preview, since the upload decodes
        // the file again.
        Picasso.with(context)
            .load(fileImage)
            .resize(1000, 0)
            .onlyScaleDown()
            .into(requireBinding.backImage, object : Callback {

                override fun onSuccess() {

                    requireBinding.headerLayout.visibility =
                        View.GONE
                }

                override fun onError() {

                    requireBinding.headerLayout.visibility =
                        View.GONE

                    Toast.makeText(
                        context,
                        ResourceIds.imageLoadError,
                        Toast.LENGTH_LONG
                    ).show()

                    // The safe call skips the notification when telemedActivity is null.
                    telemedActivity?.onImageLoadError()
                }
            })

        requireBinding.divider.setOnClickListener {

            requireBinding.headerLayout.visibility =
                View.VISIBLE

            // Disabled so a second tap cannot start another upload while one runs; only the
            // failure paths enable it again.
            requireBinding.divider.isEnabled = false
            compressAndUpload(fileImage)
        }
    }

    private fun compressAndUpload(file: File) {

        Log.d(
            "UploadImage",
            "Original: ${Formatter.formatShortFileSize(context, file.length())}"
        )

        // Null means decoding or compressing threw, and compressImage has already logged the
        // exception.
        val base64 = compressImage(file)

        if (base64 != null) {

            // Logs the length of the Base64 text, about 4/3 of the JPEG's byte count.
            Log.d(
                "UploadImage",
                "Compress: ${Formatter.formatShortFileSize(
                    context, 
                    base64.length.toLong())
                }"
            )

            // A null imageUrl means the upload failed: the UI is restored so the user can
            // retry.
            mListener.uploadImage(base64) { imageUrl ->

                if (imageUrl != null) {

                    // On success this fragment leaves headerLayout shown and divider disabled.
                    mListener.onImageUploaded(imageUrl)

                } else {

                    requireBinding.headerLayout.visibility =
                        View.GONE

                    requireBinding.divider.isEnabled = true
                }
            }

        } else {

            requireBinding.headerLayout.visibility =
                View.GONE

            requireBinding.divider.isEnabled = true
        }
    }

    private fun compressImage(file: File): String? {

        try {

            // The threshold is 500 × 1024 = 512,000 bytes; only larger files get a quality lowered
            // by size.
            return if (
                file.length() > 500f * 1024f
            ) {

                // Example: a 3,072,000-byte file gives scale 6.0 and quality 25; a 1,000,000-byte
                // file gives about 1.95 and quality 80.
                val scale =
                    file.length() / ( 500f * 1024f )

                val quality = when {
                    scale >= 10 -> 10
                    scale >= 4 -> 25
                    scale >= 2 -> 60
                    else -> 80
                }

                // Only JPEG quality changes; the bitmap is decoded at full resolution in both
                // branches.
                val bitmap =
                    decodeRotated(file)

                val baos =
                    ByteArrayOutputStream()

                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    quality,
                    baos
                )

                // NO_WRAP yields one line of Base64 with no newlines inserted.
                Base64.encodeToString(
                    baos.toByteArray(),
                    Base64.NO_WRAP
                )

            } else {

                // Files of 512,000 bytes or less are re-encoded at quality 90.
                val bitmap =
                    decodeRotated(file)

                val baos =
                    ByteArrayOutputStream()

                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    90,
                    baos
                )

                Base64.encodeToString(
                    baos.toByteArray(),
                    Base64.NO_WRAP
                )
            }

        } catch (e: Exception) {

            // Any Exception is logged to logcat and Crashlytics, and the null return makes
            // compressAndUpload restore the UI.
            Log.e(
                "Compress",
                e.toString(),
                e
            )

            FirebaseCrashlytics.getInstance()
                .log(
                    "Telemed: compressImage"
                )

            FirebaseCrashlytics.getInstance().recordException(e)

            return null
        }
    }

    private fun decodeRotated(file: File): Bitmap {

        // Default options decode at full size with no sampling.
        val options = BitmapFactory.Options()

        var bitmap =
            BitmapFactory.decodeFile(
                file.absolutePath,
                options
            )

        // A missing orientation tag reads as ORIENTATION_NORMAL, so no rotation is applied.
        val orientation =
            ExifInterface(
                file.absolutePath
            ).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )

        val matrix = Matrix()

        // Only the three rotations change the matrix; other values, such as mirrored orientations,
        // leave it as identity.
        when (orientation) {

            ExifInterface.ORIENTATION_ROTATE_90 ->
                matrix.postRotate(90f)

            ExifInterface.ORIENTATION_ROTATE_180 ->
                matrix.postRotate(180f)

            ExifInterface.ORIENTATION_ROTATE_270 ->
                matrix.postRotate(270f)
        }

        // For 90 and 270 degrees width and height swap: a 4000×3000 bitmap becomes 3000×4000; for
        // unhandled non-normal values this yields an unrotated copy.
        if (
            orientation !=
            ExifInterface.ORIENTATION_NORMAL
        ) {

            // The matrix applies the rotation; the source region is the whole bitmap.
            bitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
        }

        return bitmap
    }

    override fun shouldHandleClicks(): Boolean {
        return false
    }

    companion object {

        fun newInstance(
            file: File
        ): ImageUploadFragment {

            val fragment =
                ImageUploadFragment()

            // Only newInstance sets fileImage, in the arguments, so a recreated fragment keeps it.
            fragment.arguments = Bundle().apply { putSerializable("FILE_IMAGE", file) }

            return fragment
        }
    }
}
