/*
 * Displays one image full screen from fragment arguments and, when the IS_MESSAGE_MINE flag is
 * false, offers a download to the public Downloads folder through the system DownloadManager.
 * newInstance stores the URL, ownership flag and title in the arguments bundle, and lazy
 * properties read them back the first time the view uses them. Pressing the button disables it and
 * shows a progress layout. The download is then queued and both are restored at once, while the
 * system service carries on the transfer and posts a notification when it completes.
 */
package com.zenneto.telemedsdk.videocall.chat

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.zenneto.telemedsdk.DrawableIds
import com.zenneto.telemedsdk.DrawableIds2
import com.zenneto.telemedsdk.ResourceIds
import com.zenneto.telemedsdk.databinding.PhotoViewBinding
import com.zenneto.telemedsdk.utils.BaseFragment
import com.zenneto.telemedsdk.utils.loadImage

class ImageViewerFragment : BaseFragment() {

    private var _binding: PhotoViewBinding? = null
    private val binding get() = _binding!!

    private val imageUrl by lazy { readImageUrl() }
    private val isMessageMine by lazy { readIsMine() }
    private val titleText by lazy { readTitle() }

    private fun readImageUrl() = arguments?.getString("IMAGE_URL") ?: ""
    /**
     * Defaults to true when arguments are missing, which hides the download button.
     */
    private fun readIsMine() = arguments?.getBoolean("IS_MESSAGE_MINE") ?: true
    private fun readTitle() = arguments?.getString("TEXT_TITLE") ?: ""

    private fun downloadImage(url: String) {

        // The file is named by the current time in milliseconds, so 123456 becomes 123456.png, and
        // downloads started in different milliseconds do not collide.
        val fileName: String = System.currentTimeMillis().toString() + ".png"

        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)
        request.apply {
            setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_MOBILE or
                        DownloadManager.Request.NETWORK_WIFI
            )
            setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
            )
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        }

        val downloadManager =
            requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)


        Toast.makeText(context, getString(ResourceIds.downloadStarted), Toast.LENGTH_LONG)
            .show()

        // Restored right after enqueue, since the transfer itself runs in DownloadManager and is
        // not tracked here.
        binding.relativeLayout.visibility = View.GONE
        binding.button.isEnabled = true
    }

    private fun onDownloadClicked(view: View) {
        view.isEnabled = false
        binding.relativeLayout.visibility = View.VISIBLE
        // The download URL has every underscore removed, while the displayed image uses imageUrl
        // unchanged.
        downloadImage(imageUrl.replace("_", ""))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = PhotoViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no title, the toolbar shows a back icon instead.
        if (titleText.isEmpty())
            binding.toolbar.setNavigationIcon(DrawableIds2.backIcon, 0, 0, true, false)
        else
            binding.toolbar.title = titleText

        binding.photoView.loadImage(
            imageUrl,
            DrawableIds.placeholder,
            DrawableIds.placeholder,
            1000,
            0
        )

        if (isMessageMine)
            // INVISIBLE keeps the button's layout space, so the rest of the screen does not shift.
            binding.button.visibility = View.INVISIBLE

        binding.button.setOnClickListener(this::onDownloadClicked)
    }

    override fun showsToolbar() = false

    companion object {
        fun newInstance(imageUrl: String, isMine: Boolean, textTitle: String): ImageViewerFragment {
            val imageViewerFragment = ImageViewerFragment()
            imageViewerFragment.arguments = Bundle().apply {
                putString("IMAGE_URL", imageUrl)
                putBoolean("IS_MESSAGE_MINE", isMine)
                putString("TEXT_TITLE", textTitle)
            }
            return imageViewerFragment
        }
    }
}
