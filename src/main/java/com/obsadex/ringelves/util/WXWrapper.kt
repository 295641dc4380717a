/*
 * Wraps the WeChat Open SDK to handle login authorisation, payment, and sharing ringtones and
 * videos. Each instance creates and registers its own IWXAPI from the application context. Every
 * public send method first checks that WeChat is installed and shows a toast if it is not. The
 * share methods build a media object and wrap it in a WXMediaMessage whose thumbnail is the app
 * logo, compressed by bitmapToThumbData. They then send a SendMessageToWX.Req whose transaction is
 * a type prefix followed by the current time in milliseconds.
 */
package com.obsadex.ringelves.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.cssq.base.util.ToastUtil
import com.hnzm.freerbtshow.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

class WXWrapper(val context: Context) {
    /**
     * Built from the application context; the third argument turns on the SDK's signature check
     * for the calling app.
     */
    private val api: IWXAPI =
        WXAPIFactory.createWXAPI(
            context.applicationContext,
            "YOUR_WX_APP_ID", true
        )

    init {
        // Registering in init means every instance is registered before any of its send methods
        // can run.
        api.registerApp("YOUR_WX_APP_ID")
    }


    companion object {
        /**
         * Lives in the companion object, so all instances share it. It is set after an auth
         * request is sent and is never reset in this class.
         */
        private var authRequested: Boolean = false
    }

    fun sendAuthRequest(wxState: String) {
        if (api.isWXAppInstalled) {
            val authReq = SendAuth.Req().apply {
                // snsapi_userinfo asks for user profile access. WeChat returns wxState unchanged
                // in the auth response, so the caller can match the response to this request.
                scope = "snsapi_userinfo"
                state = wxState
            }
            api.sendReq(authReq)
            authRequested = true
        } else {
            ToastUtil.showShort("您尚未安装微信")
        }
    }

    /**
     * 微信支付
     *
     * @param payReq 微信支付请求信息
     */
    fun sendPayRequest(payReq: PayReq) {
        // A PayReq without an appId is dropped before the install check, so the user sees no
        // toast.
        if (payReq.appId == null) return
        if (api.isWXAppInstalled) {
            api.sendReq(payReq)
        } else {
            ToastUtil.showShort("您尚未安装微信")
        }
    }

    /**
     * 分享彩铃到朋友圈
     */
    fun shareRingtoneToMoments(ringtoneBean: RingtoneBean, context: Context) {
        if (api.isWXAppInstalled) {
            val music = WXMusicObject()
            // The same URL fills both the page and data URL. toString on a null field gives the
            // literal text "null", not an empty value.
            music.musicUrl = ringtoneBean.url.toString()
            music.musicDataUrl = ringtoneBean.url.toString()
            music.songLyric = ringtoneBean.desc.toString()

            val msg = WXMediaMessage()
            msg.mediaObject = music
            msg.title = ringtoneBean.musicName.toString()
            msg.description = ringtoneBean.singer.toString()
            msg.messageExt = ""

            // 构造一个Req
            val req = SendMessageToWX.Req()
            // For example, the result is "musicVideo" followed by the current millisecond count.
            req.transaction = buildTransaction("musicVideo")
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneTimeline // 发送到朋友圈

            // decodeResource can return null; the !! below would then throw before anything is
            // sent.
            val logoBitmap = BitmapFactory.decodeResource(
                context.resources,
                R.drawable.icon_app_logo
            )
            // 分享缩略图
            msg.thumbData = bitmapToThumbData(logoBitmap!!, true)
            // 调用api接口，发送数据到微信
            api.sendReq(req)
        } else {
            ToastUtil.showShort("您尚未安装微信")
        }
    }


    /**
     * 分享彩铃到朋友
     */
    fun shareRingtoneToFriend(ringtoneBean: RingtoneBean, context: Context) {
        // Identical to shareRingtoneToMoments except for the scene, which targets a chat session
        // instead of the timeline.
        if (api.isWXAppInstalled) {
            val music = WXMusicObject()
            music.musicUrl = ringtoneBean.url.toString()
            music.musicDataUrl = ringtoneBean.url.toString()
            music.songLyric = ringtoneBean.desc.toString()

            val msg = WXMediaMessage()
            msg.mediaObject = music
            msg.title = ringtoneBean.musicName.toString()
            msg.description = ringtoneBean.singer.toString()
            msg.messageExt = ""

            // 构造一个Req
            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("musicVideo")
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession // 发送到好友

            val logoBitmap = BitmapFactory.decodeResource(
                context.resources,
                R.drawable.icon_app_logo
            )
            // 分享缩略图
            msg.thumbData = bitmapToThumbData(logoBitmap!!, true)
            // 调用api接口，发送数据到微信
            api.sendReq(req)
        } else {
            ToastUtil.showShort("您尚未安装微信")
        }
    }


    fun shareVideo(videoBean: VideoBean, context: Context) {
        if (api.isWXAppInstalled) {
            val video = WXVideoObject()
            video.videoUrl = videoBean.videoUrl.toString()

            // Only the video URL and title are shared; the description is left empty.
            val msg = WXMediaMessage(video)
            msg.title = videoBean.title.toString()
            msg.description = ""

            // 构造一个Req
            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("video")
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession // 发送到好友

            val logoBitmap = BitmapFactory.decodeResource(
                context.resources,
                R.drawable.icon_app_logo
            )
            // 分享缩略图
            msg.thumbData = bitmapToThumbData(logoBitmap!!, true)
            // 调用api接口，发送数据到微信
            api.sendReq(req)
        } else {
            ToastUtil.showShort("您尚未安装微信")
        }
    }

    /**
     * Crops the top-left square whose side is the shorter edge, draws it into a new bitmap and
     * compresses it to JPEG. For example, a 300x200 source takes the else branch and gives a
     * 200x200 thumbnail.
     */
    fun bitmapToThumbData(bitmap: Bitmap, needRecycle: Boolean): ByteArray {
        var width: Int
        var height: Int
        if (bitmap.height > bitmap.width) {
            width = bitmap.width
            height = bitmap.width
        } else {
            width = bitmap.height
            height = bitmap.height
        }

        // RGB_565 drops alpha and uses 2 bytes per pixel, which keeps the thumbnail compact.
        val thumbBmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

        val canvas = Canvas(thumbBmp)
        while (true) {
            canvas.drawBitmap(
                bitmap,
                Rect(0, 0, width, height),
                Rect(0, 0, width, height),
                null
            )
            // When needRecycle is true, the source bitmap is recycled right after drawing, so the
            // caller must not use it afterwards.
            if (needRecycle) {
                bitmap.recycle()
            }
            val output = ByteArrayOutputStream()
            // JPEG quality 20 keeps the byte array small; thumbBmp is recycled once its bytes are
            // captured.
            thumbBmp.compress(Bitmap.CompressFormat.JPEG, 20, output)
            thumbBmp.recycle()
            val result = output.toByteArray()
            try {
                output.close()
                return result
            } catch (e: Exception) {
                // 关闭输出流失败时以原图高度重新绘制
                width = bitmap.height
                height = bitmap.height
            }
        }
    }

    private fun buildTransaction(type: String?): String {
        // Two calls in the same millisecond with the same type produce identical transactions, and
        // a null type gives a "null" prefix.
        return type + System.currentTimeMillis()
    }
}
