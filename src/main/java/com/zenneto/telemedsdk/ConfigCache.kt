/*
 * Pulls remotely configured texts, colors and images for the device language into in-memory maps,
 * and answers lookups from those maps before falling back to the app's own Android resources. A
 * sync is a chain: texts are fetched first, colors only after texts succeed, and images only after
 * colors succeed. The caller's listener receives exactly one result, either from the first failing
 * step or from the image step. The three maps, imagesSynced and logoSmallResId are shared object
 * state with no locking, and lookups made before a sync fills a map go to resources.
 */
package com.zenneto.telemedsdk

import android.content.ContentResolver
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import com.zenneto.telemedsdk.api.TelemedRCApi
import com.zenneto.telemedsdk.api.dto.ConfigurableColor
import com.zenneto.telemedsdk.api.dto.ConfigurableImage
import com.zenneto.telemedsdk.api.dto.ConfigurableText
import com.zenneto.telemedsdk.api.dto.Configurables
import com.zenneto.telemedsdk.api.dto.RConfiguratorParams
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap
import java.util.Locale

object ConfigCache {

    /**
     * Set to true only after a fully mapped image response, and nothing in this object sets it
     * back to false.
     */
    private var imagesSynced = false
    /**
     * Zero means no override. getDrawableUri uses a nonzero value in place of the small send-code
     * logo drawable.
     */
    private var logoSmallResId = 0

    /**
     * The caller's listener is not invoked on text success. Control passes to the color step, so
     * only a failure here reaches the caller.
     */
    private fun onTextsSynced(appName:String, listener:((SyncResult)->Unit),logoSmallResId:Int,syncResult:SyncResult){
        if(syncResult.isSuccess()){
            syncColors(appName){ syncResultColor ->
                onColorsSynced(appName,listener,logoSmallResId,syncResultColor)
            }
        }else{
            listener.invoke(syncResult)
        }
    }

    /**
     * The logo id is stored as soon as colors succeed, whether or not the image request that was
     * just started later succeeds.
     */
    private fun onColorsSynced(appName: String,listener: (SyncResult) -> Unit,logoSmallResId: Int,syncResult: SyncResult){
        if(syncResult.isSuccess()){
            syncImages(appName,listener)
            ConfigCache.logoSmallResId = logoSmallResId
        }else{
            listener.invoke(syncResult)
        }
    }

    private fun syncTexts(appName: String, listener:((SyncResult)->Unit)){
        // The server group depends on the device language, e.g. app "Demo" on a Spanish device
        // gives "Demo_es".
        val groupName =  appName + "_" + getLanguageCode()

        TelemedRCApi().getTypedConfiguredGroupList(
            RConfiguratorParams(groupName, "Mobile>Texts",1)
        ) { listOfTexts ->
            if (listOfTexts.isNotEmpty()) {
                // Clearing happens only for a non-empty response, so an empty response leaves the
                // previously synced texts in place.
                texts.clear()
                for (configurable in listOfTexts) {
                    // Every item must be a ConfigurableText, or the cast throws inside the
                    // callback.
                    val configurableText = configurable as ConfigurableText
                    texts[configurableText.groupName] = configurable
                }
                // The map is keyed by groupName and is cleared first. Duplicate names in one
                // response collapse into a single entry, which makes the sizes differ and reports
                // failure.
                val textsSynced = (listOfTexts.size == texts.size)

                // When two of three items share a groupName, the map keeps 2 entries and stays in
                // use by lookups even though failure is reported.
                if(textsSynced){
                    listener.invoke(SyncResult(textsSynced,"SYNC RESULT OK"))
                }else{
                    listener.invoke(SyncResult(textsSynced,"SYNC RESULT TEXTS MAP ERROR."))
                }
            }else{
                listener.invoke(SyncResult(false,"SYNC RESULT ERROR. GET TYPED CONFIGURED GROUP LIST RESULT IS NULL OR EMPTY FOR TEXTS"))
            }

        }
    }

  /**
   * Follows the same steps as syncTexts against the "Mobile>Colors" group, and fills the colors
   * map that getColor reads.
   */
  private fun syncColors(appName: String,listener: (SyncResult) -> Unit){

        val groupName = appName + "_" + getLanguageCode()

        TelemedRCApi().getTypedConfiguredGroupList(
            RConfiguratorParams(groupName, "Mobile>Colors",1)
        ) { listOfColors ->
            if (listOfColors.isNotEmpty()) {
                colors.clear()
                for (configurable in listOfColors) {
                    val configurableColor = configurable as ConfigurableColor
                    colors[configurableColor.groupName] = configurable
                }
                // This uses the same duplicate size check as the texts map.
                val colorsSynced = (listOfColors.size == colors.size)
                if(colorsSynced){
                    listener.invoke(SyncResult(colorsSynced,"SYNC RESULT OK"))
                }else{
                    listener.invoke(SyncResult(colorsSynced,"SYNC RESULT COLOR MAP ERROR."))
                }
            }else{
                listener.invoke(SyncResult(false,"SYNC RESULT ERROR. GET TYPED CONFIGURED GROUP LIST RESULT IS NULL OR EMPTY FOR COLORS"))
            }
        }
    }


    /**
     * Follows the same steps as syncTexts against the "Mobile>Images" group, and ends the chain by
     * reporting to the caller's listener.
     */
    private fun syncImages(appName: String,listener: (SyncResult) -> Unit){

        val groupName = appName + "_" + getLanguageCode()

        TelemedRCApi().getTypedConfiguredGroupList(
            RConfiguratorParams(groupName, "Mobile>Images",1)
        ) { listOfImages ->
            if (listOfImages.isNotEmpty()) {
                images.clear()
                for (configurable in listOfImages) {
                    val configurableImage = configurable as ConfigurableImage
                    images[configurableImage.groupName] = configurable
                }
                // This uses the same duplicate size check as the texts map.
                // imagesSynced turns true only when this check passes.
                val allImagesMapped = (listOfImages.size == images.size)

                if(allImagesMapped){
                    listener.invoke(SyncResult(true,"SYNC RESULT OK"))
                    // The flag flips after the listener runs, so a listener that calls
                    // isImagesSynced during this callback still sees false.
                    imagesSynced = true
                }else{
                    listener.invoke(SyncResult(false,"SYNC RESULT IMAGES MAP ERROR."))
                }

            }else{
                listener.invoke(SyncResult(false,"SYNC RESULT ERROR. GET TYPED CONFIGURED GROUP LIST RESULT IS NULL OR EMPTY FOR IMAGES"))
            }
        }
    }

    /**
     * All three maps are keyed by each item's groupName, and getters look up entries by that key.
     * A repeated key overwrites the value but keeps the first insertion position.
     */
    private val texts = LinkedHashMap<String,Configurables>()
    private val colors = LinkedHashMap<String,Configurables>()
    private val images = LinkedHashMap<String,Configurables>()

    /**
     * Gson maps the fields to "Status" and "Message". Only the status is readable here, through
     * isSuccess, while the message appears in the data-class toString.
     */
    data class SyncResult(@Expose
                     @SerializedName("Status")
                     private val status: Boolean,
                        @Expose
                        @SerializedName("Message")
                     private val message: String){

        fun isSuccess() = status
    }

    //Spanned
    fun getSpannedById(ctx: Context, id:Int) : Spanned{

        // Turns an R id into its entry name, e.g. R.string.welcome becomes "welcome", so remote
        // keys must match resource entry names. An unknown id throws Resources.NotFoundException.
        val entryName = ctx.resources.getResourceEntryName(id)

        return getSpanned(ctx, entryName)
    }

    fun getSpanned(ctx: Context, stringName:String):Spanned{

        // A key that is present but has a null textDefault yields an empty Spanned rather than
        // falling back to resources.
        return if(texts.containsKey(stringName)){

            val config = texts[stringName] as ConfigurableText?
            val text = config?.textDefault ?: ""

        // Remote texts use [[ and ]] in place of HTML tag brackets
        val text2 = if(text.isNotEmpty()){
            // "[[b]]Hi[[/b]]" becomes "<b>Hi</b>". The case flag changes nothing, because brackets
            // have no case.
            text.replace("[[","<",false).replace("]]",">",true)
        }else text

        // Flag 0 is FROM_HTML_MODE_LEGACY, and this two-argument overload needs API 24.
        Html.fromHtml(text2, 0)
    }else{
            getSpannedString(ctx, stringName)
        }
    }

    //String
    fun getStringById(ctx: Context, id:Int) : String{
        val entryName = ctx.resources.getResourceEntryName(id)

        return getString2(ctx, entryName)
    }

    /**
     * Returns the raw textDefault with no bracket replacement or HTML parsing, so any [[ ]] markup
     * is kept as written.
     */
    fun getString2(ctx: Context, stringName:String):String{

        return if(texts.containsKey(stringName)){
            val config =  texts[stringName] as ConfigurableText?
            config?.textDefault ?: ""
        }else{
            getStringResource(ctx, stringName)
        }
    }


    //Image
    fun getImageUri(ctx: Context, imageName: String): Uri? {

        // A cached entry with a null or blank URL counts as absent, so the local drawable of the
        // same name is used instead.
        return if(images.containsKey(imageName) && !(images[imageName] as ConfigurableImage?)?.imageUrl.isNullOrBlank()){
            val configImage = images[imageName] as ConfigurableImage?
            configImage?.imageUrl?.let { Uri.parse(it) }
        }else{
            getDrawableUri(ctx,imageName)
        }

    }

    /**
     * Returns null before images sync or when no entry has this name, with no resource fallback.
     */
    fun getImage(ctx: Context, imageName: String): ConfigurableImage? {

        return if(images.containsKey(imageName)){
            images[imageName] as ConfigurableImage?
        }else{
            null
        }
    }


    //Color
    fun getColor(ctx: Context, colorName:String, defaultColor:Int = Colors.tlmrc_colorPrimary): Int {
        val hexSharp = "#"

        // Worked example: value "#FF0000" with alpha 50 drops "#", then 50*255/100 = 127 gives
        // "7f", and "#7fFF0000" parses as half-transparent red.
        return if(colors.containsKey(colorName)){

            val color = colors[colorName] as ConfigurableColor

            var style = color.colorValue ?: ""
            style = if(style.startsWith(hexSharp)){

                style.removePrefix(hexSharp)
            }else style

            style = applyAlpha(color.alphaValue,style)
            return try {
                Color.parseColor(style)
            } catch (e:Exception){
                // Colors with the top alpha bit set, such as 0xFF000000, are negative Ints and
                // fail the >0 test, so they use the resource "default_error_color".
                if(defaultColor>0) defaultColor else getColorResource(ctx,"default_error_color")
            }

        }else{
            getColorResource(ctx,colorName)
        }

    }

    /**
     * Treats alpha as a percentage from 0 to 100, using integer division. 100 gives "ff", 5 gives
     * 12 which pads to "0c", and 0 pads to "00". A null or out-of-range alpha adds no prefix, and
     * parseColor treats six digits as opaque.
     */
    private fun applyAlpha(alpha:Int?,hex:String):String{
        val hexSharp = "#"
        return if( alpha!=null
            && alpha<=100
            && alpha>=0
        ){
            val alphaHex = Integer.toHexString(alpha * 255 / 100)
            hexSharp + (if(alphaHex.length == 1) "0$alphaHex" else alphaHex) + hex
        }else hexSharp  + hex
    }

    //Resources Calls
    private fun getSpannedString(context: Context, name:String): Spanned {
        val appContext =  context.applicationContext
        val packageName = appContext.packageName
        val resources = appContext.resources

        val id = resources.getIdentifier(name,"string", packageName)
        // getIdentifier returns 0 for an unknown name, and a visible placeholder text is returned
        // instead of an exception.
        return if(0==id){
            SpannedString("NO VALUE FOR KEY $name")
        }else{
            val text = resources.getString(id)
            Html.fromHtml(text, 0)
        }
    }

    private fun getStringResource(context: Context, name:String): String {
        val appContext =  context.applicationContext
        val packageName = appContext.packageName
        val resources = appContext.resources
        // The identifier is looked up twice, once for the test and once for the read.
        return if(0==resources.getIdentifier(name,"string", packageName)){
            "NO VALUE FOR KEY $name"
        }else{
            resources.getString(resources.getIdentifier(name,"string", packageName))
        }
    }

    private fun getColorResource(context: Context, name:String): Int {
        val appContext = context.applicationContext
        val packageName = appContext.packageName
        val resources = appContext.resources

        val id = resources.getIdentifier(name,"color", packageName)
        return if(0==id){
            // A missing color resource becomes CYAN, not an exception.
            Color.CYAN
        }else{
            // The single-argument getColor ignores the theme.
            resources.getColor(id)
        }
    }

    private fun getDrawableUri(context: Context, name:String): Uri{

        val packageName = context.packageName
        val resources = context.resources

        var id = resources.getIdentifier(name,"drawable", packageName)

        //Apply custom drawable logo
        id = if(name=="tlm_sendcode_logo_image_small" && logoSmallResId != 0) logoSmallResId else id

        //Apply error image
        id = if(0==id) resources.getIdentifier("rc_error_image","drawable", packageName) else id

        // The package, type and entry name come from the resolved id, so an override id from
        // another package still produces a correct URI.
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(resources.getResourcePackageName(id))
            .appendPath(resources.getResourceTypeName(id))
            .appendPath(resources.getResourceEntryName(id))
            .build()
    }


    //Helpers
    fun isImagesSynced() = imagesSynced

    /**
     * Only Spanish and Portuguese are recognized, and any other language, such as French, maps to
     * "en".
     */
    fun getLanguageCode(): String {
        return if(Locale.getDefault()
                .language
                .lowercase(Locale.getDefault())
                .equals("es"))
            "es"
        else if(Locale.getDefault()
                .language
                .lowercase(Locale.getDefault())
                .equals("pt"))
            "pt"
        else "en"
    }


    //OneShot
    fun syncConfigurables(appName: String,logoSmallResId:Int, listener:((SyncResult)->Unit)){

        // Starts the chain. logoSmallResId is carried through the callbacks and stored once colors
        // succeed.
        syncTexts(appName) { result ->
            onTextsSynced(appName, listener,logoSmallResId, result)
        }
    }


}
