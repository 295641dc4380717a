/*
 * Builds the app's Retrofit access to the server. ApiService declares each endpoint as a
 * form-encoded suspend POST returning BaseResponse, and ApiClient backs it with one OkHttp client
 * whose interceptor rewrites every outgoing form and every incoming body through
 * ProjectConfig.config. The service is made on first use. request turns a thrown call into a
 * failed BaseResponse, and onSuccess and complete let callers chain their handling onto the
 * result.
 */
package unnamed

import com.cssq.base.config.ProjectConfig
import com.cssq.base.net.BaseResponse
import com.obsadex.ringelves.repository.bean.CallVideoCategoryList
import com.obsadex.ringelves.repository.bean.CenterInfoBean
import com.obsadex.ringelves.repository.bean.FavoriteRingResult
import com.obsadex.ringelves.repository.bean.FreeBannerBean
import com.obsadex.ringelves.repository.bean.HotWordResult
import com.obsadex.ringelves.repository.bean.LanguagesBean
import com.obsadex.ringelves.repository.bean.LoginInfoModel
import com.obsadex.ringelves.repository.bean.MemberInfo
import com.obsadex.ringelves.repository.bean.RegisterBean
import com.obsadex.ringelves.repository.bean.RingGetRingCategoryBean
import com.obsadex.ringelves.repository.bean.RingGetRingCategoryColBean
import com.obsadex.ringelves.repository.bean.RingGetRingInfoBean
import com.obsadex.ringelves.repository.bean.RingGetRingListBean
import com.obsadex.ringelves.repository.bean.RinkingListBean
import com.obsadex.ringelves.repository.bean.ServiceRingBillBean
import com.obsadex.ringelves.repository.bean.Singer
import com.obsadex.ringelves.repository.bean.SongListBean
import com.obsadex.ringelves.repository.bean.ThemeFreeBannerBean
import com.obsadex.ringelves.repository.bean.ThemesBean
import com.obsadex.ringelves.repository.bean.UsuallyListBean
import com.obsadex.ringelves.repository.bean.VideoData
import com.obsadex.ringelves.repository.bean.VideoDetailBean
import com.obsadex.ringelves.repository.bean.VipComboModel
import kotlinx.coroutines.CancellationException
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The app's one API client. Every request is a form POST whose fields pass through the app's
 * requestCommonParams and beforeRequest; every reply body passes through beforeResponse (which
 * decrypts a body that is not a JSON object) before Gson reads it.
 */
object ApiClient {

    /** The server on this machine; the system property api.base.url points elsewhere. */
    private const val DEFAULT_BASE_URL = "http://127.0.0.1:18080/"

    /**
     * For each call the interceptor rebuilds the request. It copies the fields of the form
     * Retrofit built, none when the body is not a FormBody, lets the config add common fields and
     * then rework them for this URL, and re-encodes them as a new form.
     */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        val params = HashMap<String, Any>()
        (request.body as? FormBody)?.let { form -> for (i in 0 until form.size) params[form.name(i)] = form.value(i) }
        val config = ProjectConfig.config
        val fields = config.beforeRequest(config.requestCommonParams(params), request.url.toString())
        // Every value goes through toString, so an Int field such as type 2 is sent as the text 2.
        val form = FormBody.Builder().apply { fields.forEach { (key, value) -> add(key, value.toString()) } }.build()
        // The rebuilt form replaces the original body, and the request is sent as a POST.
        val response = chain.proceed(request.newBuilder().post(form).build())
        val body = response.body!!
        val contentType = body.contentType()
        // string() reads the whole body and closes it, so the reply is passed on as a new body
        // made from the processed text, with the original content type kept for the converter.
        response.newBuilder().body(config.beforeResponse(body.string()).toResponseBody(contentType)).build()
    }.build()

    /**
     * Created on first access; the api.base.url system property is read only at that moment, so
     * setting it later does not change this instance.
     */
    val service: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url") ?: DEFAULT_BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    /**
     * getApi, getApiService and apiService all return the one lazily built service.
     */
    fun getApi(): ApiService = service

    fun getApiService(): ApiService = service

    fun apiService(): ApiService = service

    /** Runs the call; a network or parse failure becomes a failed reply carrying its message. */
    suspend fun <T> request(block: suspend () -> BaseResponse<T>): BaseResponse<T> =
        try {
            // block is called inside the try, so a failure while the call runs or while Gson
            // converts the reply is caught here.
            block()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled scope stops the caller instead of producing
            // a failed reply.
            throw e
        } catch (e: Exception) {
            // Any other exception, such as a timeout or a parse error, becomes a reply built with
            // -1 and the exception's message, or the fixed fallback text when it has none.
            BaseResponse(-1, e.message ?: "网络异常")
        }

    /** Runs block with the whole reply when it succeeded. */
    inline fun <T> onSuccess(result: BaseResponse<T>, block: (BaseResponse<T>) -> Unit): BaseResponse<T> {
        // isSuccess decides; the same result is returned whether or not block ran, so calls can be
        // chained.
        if (result.isSuccess()) block(result)
        return result
    }

    /** Ends a call chain: a failed reply shows its message. */
    fun complete(result: BaseResponse<*>) = result.handleError()
}

/**
 * Keeps Kotlin from writing wildcard types into the Java signatures Retrofit reflects on, so the
 * reply types handed to Gson match the declared ones.
 */
@JvmSuppressWildcards
interface ApiService {
    /**
     * Replies with the same CenterInfoBean that center/info returns.
     */
    @FormUrlEncoded @POST("center/updateInfo")
    suspend fun centerUpdateInfo(@FieldMap params: HashMap<String, Any>): BaseResponse<CenterInfoBean>

    @FormUrlEncoded @POST("center/updatePassword")
    suspend fun centerUpdatePassword(@FieldMap params: HashMap<String, Any>): BaseResponse<Any>

    @FormUrlEncoded @POST("center/feedback")
    suspend fun feedBack(@FieldMap params: HashMap<String, Any>): BaseResponse<Any>

    /**
     * Reads into RingGetRingListBean, the reply type shared with the ring lists, scenes, ranks
     * pages and recommendations.
     */
    @FormUrlEncoded @POST("ringSheet/info")
    suspend fun getColorRingSheet(@FieldMap params: HashMap<String, Any>): BaseResponse<RingGetRingListBean>

    @FormUrlEncoded @POST("ringSheet/list")
    suspend fun getColorRingSheetList(@FieldMap params: HashMap<String, Any>): BaseResponse<List<ServiceRingBillBean>>

    /** Creates a ring bill of the user (no id) or renames one (id): title. */
    @FormUrlEncoded @POST("ringSheet/save")
    suspend fun saveColorRingSheet(@FieldMap params: HashMap<String, Any>): BaseResponse<ServiceRingBillBean>

    /**
     * Same path and reply type as ringGetRingCategory.
     */
    @FormUrlEncoded @POST("ring/category")
    suspend fun getFreeRingCategory(@FieldMap params: HashMap<String, Any>): BaseResponse<RingGetRingCategoryBean>

    /**
     * Typed Any, so Gson hands back maps, lists and primitives instead of a bean.
     */
    @FormUrlEncoded @POST("oss/putObjectSts")
    suspend fun getPutObjectSts(@FieldMap params: HashMap<String, Any>): BaseResponse<Any>

    @FormUrlEncoded @POST("ring/recommend")
    suspend fun getRingRecommend(@FieldMap params: HashMap<String, Any>): BaseResponse<RingGetRingListBean>

    /**
     * rank/rings reads one RinkingListBean, rank/home reads a list of them, and rank/ringsPage
     * reads a ring page.
     */
    @FormUrlEncoded @POST("rank/rings")
    suspend fun getRingsRank(@FieldMap params: HashMap<String, Any>): BaseResponse<RinkingListBean>

    @FormUrlEncoded @POST("rank/ringsPage")
    suspend fun getRingsRankPage(@FieldMap params: HashMap<String, Any>): BaseResponse<RingGetRingListBean>

    @FormUrlEncoded @POST("scene/info")
    suspend fun getSceneById(@FieldMap params: HashMap<String, Any>): BaseResponse<RingGetRingListBean>

    @FormUrlEncoded @POST("scene/list")
    suspend fun getScenes(@FieldMap params: HashMap<String, Any>): BaseResponse<List<RingGetRingCategoryColBean>>

    /**
     * Same path and reply type as getVideoCategory.
     */
    @FormUrlEncoded @POST("video/category")
    suspend fun getShowRingsCategory(@FieldMap params: HashMap<String, Any>): BaseResponse<CallVideoCategoryList>

    /**
     * Same path and reply type as getVideoList; rank/videos also replies with VideoData.
     */
    @FormUrlEncoded @POST("video/list")
    suspend fun getShowRingsListById(@FieldMap params: HashMap<String, Any>): BaseResponse<VideoData>

    @FormUrlEncoded @POST("singer/list")
    suspend fun getSingers(@FieldMap params: HashMap<String, Any>): BaseResponse<List<Singer>>

    @FormUrlEncoded @POST("rank/videos")
    suspend fun getVideoRank(@FieldMap params: HashMap<String, Any>): BaseResponse<VideoData>

    @FormUrlEncoded @POST("ringSheet/delete")
    suspend fun delRingSheet(@FieldMap params: HashMap<String, Any>): BaseResponse<Any>

    /**
     * Answers with a ServiceRingBillBean, while deleteItem's reply is untyped.
     */
    @FormUrlEncoded @POST("ringSheet/addItem")
    suspend fun addRingSheetItem(@FieldMap params: HashMap<String, Any>): BaseResponse<ServiceRingBillBean>

    @FormUrlEncoded @POST("ringSheet/deleteItem")
    suspend fun delRingSheetItem(@FieldMap params: HashMap<String, Any>): BaseResponse<Any>

    @FormUrlEncoded @POST("center/info")
    suspend fun doCenterCenterInfo(@FieldMap params: HashMap<String, Any>): BaseResponse<CenterInfoBean>

    @FormUrlEncoded @POST("center/checkMobileStatus")
    suspend fun doCenterCheckMobileStatus(@FieldMap params: HashMap<String, Any>): BaseResponse<RegisterBean>

    @FormUrlEncoded @POST("center/checkVerifyCode")
    suspend fun doCenterCheckMobileVerifyCode(@FieldMap params: HashMap<String, Any>): BaseResponse<Any>

    @FormUrlEncoded @POST("banner/list")
    suspend fun getBanner(@FieldMap params: HashMap<String, Any>): BaseResponse<FreeBannerBean>

    /**
     * ring/list is posted by four methods here. This one, getSpecialList and ringGetRingList read
     * RingGetRingListBean, while ringFreeGetRingList reads SongListBean, so the method chosen
     * decides the shape Gson builds.
     */
    @FormUrlEncoded @POST("ring/list")
    suspend fun getColorRingsSpecialList(@FieldMap params: HashMap<String, Any>): BaseResponse<RingGetRingListBean>

    @FormUrlEncoded @POST("rank/home")
    suspend fun getHomeRingsRank(@FieldMap params: HashMap<String, Any>): BaseResponse<List<RinkingListBean>>

    @FormUrlEncoded @POST("language/list")
    suspend fun getLanguage(@FieldMap params: HashMap<String, Any>): BaseResponse<LanguagesBean>

    /**
     * ringSheet/mine and ringSheet/list both reply with a plain list of ServiceRingBillBean.
     */
    @FormUrlEncoded @POST("ringSheet/mine")
    suspend fun getRingBell(@FieldMap params: HashMap<String, Any>): BaseResponse<List<ServiceRingBillBean>>

    @FormUrlEncoded @POST("search/hotWords")
    suspend fun getRingHotWords(@FieldMap params: HashMap<String, Any>): BaseResponse<HotWordResult>

    @FormUrlEncoded @POST("center/sendVerifyCode")
    suspend fun sendVerifyCode(@FieldMap params: HashMap<String, Any>): BaseResponse<Any>

    @FormUrlEncoded @POST("usually/set")
    suspend fun setUsually(@FieldMap params: HashMap<String, Any>): BaseResponse<Any>

    @FormUrlEncoded @POST("center/unregister")
    suspend fun unregister(@FieldMap params: HashMap<String, Any>): BaseResponse<Any>

    @FormUrlEncoded @POST("vip/info")
    suspend fun vipInfo(@FieldMap params: HashMap<String, Any>): BaseResponse<MemberInfo>

    @FormUrlEncoded @POST("vip/list")
    suspend fun vipList(@FieldMap params: HashMap<String, Any>): BaseResponse<List<VipComboModel>>

    @FormUrlEncoded @POST("ring/list")
    suspend fun getSpecialList(@FieldMap params: HashMap<String, Any>): BaseResponse<RingGetRingListBean>

    @FormUrlEncoded @POST("theme/banner")
    suspend fun getThemeBanner(@FieldMap params: HashMap<String, Any>): BaseResponse<ThemeFreeBannerBean>

    @FormUrlEncoded @POST("theme/list")
    suspend fun getThemes(@FieldMap params: HashMap<String, Any>): BaseResponse<ThemesBean>

    @FormUrlEncoded @POST("usually/list")
    suspend fun getUsually(@FieldMap params: HashMap<String, Any>): BaseResponse<UsuallyListBean>

    @FormUrlEncoded @POST("video/category")
    suspend fun getVideoCategory(@FieldMap params: HashMap<String, Any>): BaseResponse<CallVideoCategoryList>

    @FormUrlEncoded @POST("video/info")
    suspend fun getVideoInfo(@FieldMap params: HashMap<String, Any>): BaseResponse<VideoDetailBean>

    @FormUrlEncoded @POST("video/list")
    suspend fun getVideoList(@FieldMap params: HashMap<String, Any>): BaseResponse<VideoData>

    /**
     * login/tourist, login/mobile and login/wechat all reply with LoginInfoModel.
     */
    @FormUrlEncoded @POST("login/tourist")
    suspend fun loginRegisterTourist(@FieldMap params: HashMap<String, Any>): BaseResponse<LoginInfoModel>

    @FormUrlEncoded @POST("collect/list")
    suspend fun myCollect(@FieldMap params: HashMap<String, Any>): BaseResponse<FavoriteRingResult>

    @FormUrlEncoded @POST("login/mobile")
    suspend fun registerByMobile(@FieldMap params: HashMap<String, Any>): BaseResponse<LoginInfoModel>

    @FormUrlEncoded @POST("login/wechat")
    suspend fun registerByWechat(@FieldMap params: HashMap<String, Any>): BaseResponse<LoginInfoModel>

    /**
     * collectRing posts the same path with the same reply type.
     */
    @FormUrlEncoded @POST("collect/ring")
    suspend fun ringCollectRing(@FieldMap params: HashMap<String, Any>): BaseResponse<Any>

    @FormUrlEncoded @POST("ring/list")
    suspend fun ringFreeGetRingList(@FieldMap params: HashMap<String, Any>): BaseResponse<SongListBean>

    @FormUrlEncoded @POST("ring/category")
    suspend fun ringGetRingCategory(@FieldMap params: HashMap<String, Any>): BaseResponse<RingGetRingCategoryBean>

    /**
     * getRingInfo posts the same path with the same reply type.
     */
    @FormUrlEncoded @POST("ring/info")
    suspend fun ringGetRingInfo(@FieldMap params: HashMap<String, Any>): BaseResponse<RingGetRingInfoBean>

    @FormUrlEncoded @POST("ring/list")
    suspend fun ringGetRingList(@FieldMap params: HashMap<String, Any>): BaseResponse<RingGetRingListBean>

    @FormUrlEncoded @POST("collect/ring")
    suspend fun collectRing(@FieldMap params: HashMap<String, Any>): BaseResponse<Any>

    @FormUrlEncoded @POST("ring/info")
    suspend fun getRingInfo(@FieldMap params: HashMap<String, Any>): BaseResponse<RingGetRingInfoBean>
}
