/*
 * Dispatches an object to the field injector for its class and registers TheRouter route tables,
 * through static-callable methods on a stateless Kotlin object. autowiredInject compares the
 * object's runtime class name with 45 fixed injector class names, casts the object on a match and
 * passes it to that injector, swallowing any failure. initDefaultRouteMap calls addRoute on nine
 * route-map classes in turn, each in its own guard that prints the stack trace and continues.
 * addFlowTask and trojan have empty bodies. No fields are kept, so the methods share no state and
 * this code needs no call order.
 */
package a

import android.content.Context

import com.welmenia.media.center.ui.activity.FragmentContainerActivity
import com.welmenia.media.center.ui.activity.FragmentContainerActivity__TheRouter__Autowired
import com.welmenia.media.mall.ui.activity.AddressActivity
import com.welmenia.media.mall.ui.activity.AddressActivity__TheRouter__Autowired
import com.welmenia.media.mall.ui.activity.GoodsDetailActivity
import com.welmenia.media.mall.ui.activity.GoodsDetailActivity__TheRouter__Autowired
import com.welmenia.media.mall.ui.activity.MallOrderDetailActivity
import com.welmenia.media.mall.ui.activity.MallOrderDetailActivity__TheRouter__Autowired
import com.welmenia.media.mall.ui.activity.PayActivity
import com.welmenia.media.mall.ui.activity.PayActivity__TheRouter__Autowired
import com.welmenia.media.mall.ui.activity.PayResultActivity
import com.welmenia.media.mall.ui.activity.PayResultActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.AtlasActivity
import com.welmenia.media.news.ui.activity.AtlasActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.HeadLineDetailActivity
import com.welmenia.media.news.ui.activity.HeadLineDetailActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.KingKongMoreActivity
import com.welmenia.media.news.ui.activity.KingKongMoreActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.LivingDetailActivity
import com.welmenia.media.news.ui.activity.LivingDetailActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.MediaActivity
import com.welmenia.media.news.ui.activity.MediaActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.MediaPersonalHomepageActivity
import com.welmenia.media.news.ui.activity.MediaPersonalHomepageActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.MoreListActivity
import com.welmenia.media.news.ui.activity.MoreListActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.NewsDetailActivity
import com.welmenia.media.news.ui.activity.NewsDetailActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.NewsDetailH5Activity
import com.welmenia.media.news.ui.activity.NewsDetailH5Activity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.OfficialMoreActivity
import com.welmenia.media.news.ui.activity.OfficialMoreActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.TopicActivity
import com.welmenia.media.news.ui.activity.TopicActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.YouZanActivity
import com.welmenia.media.news.ui.activity.YouZanActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.fragment.CourseVideoFragment
import com.welmenia.media.news.ui.fragment.CourseVideoFragment__TheRouter__Autowired
import com.welmenia.media.news.ui.fragment.NewsListFragment
import com.welmenia.media.news.ui.fragment.NewsListFragment__TheRouter__Autowired
import com.welmenia.media.news.ui.fragment.channel.ChannelFragment
import com.welmenia.media.news.ui.fragment.channel.ChannelFragment__TheRouter__Autowired
import com.welmenia.media.news.ui.main.ColumnFragment
import com.welmenia.media.news.ui.main.ColumnFragment__TheRouter__Autowired
import com.welmenia.media.news.ui.main.EjectMainActivity
import com.welmenia.media.news.ui.main.EjectMainActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.main.MainFragment
import com.welmenia.media.news.ui.main.MainFragment__TheRouter__Autowired
import com.welmenia.media.platform.ui.activity.ApplyDetailActivity
import com.welmenia.media.platform.ui.activity.ApplyDetailActivity__TheRouter__Autowired
import com.welmenia.media.platform.ui.activity.LabelTopicActivity
import com.welmenia.media.platform.ui.activity.LabelTopicActivity__TheRouter__Autowired
import com.welmenia.media.platform.ui.activity.PlatformSearchActivity
import com.welmenia.media.platform.ui.activity.PlatformSearchActivity__TheRouter__Autowired
import com.welmenia.media.platform.ui.activity.ReportDetailActivity
import com.welmenia.media.platform.ui.activity.ReportDetailActivity__TheRouter__Autowired
import com.welmenia.media.platform.ui.activity.SocialDetailActivity
import com.welmenia.media.platform.ui.activity.SocialDetailActivity__TheRouter__Autowired
import com.welmenia.media.platform.ui.fragment.ApplyFragment
import com.welmenia.media.platform.ui.fragment.ApplyFragment__TheRouter__Autowired
import com.welmenia.media.platform.ui.fragment.ReportFragment
import com.welmenia.media.platform.ui.fragment.ReportFragment__TheRouter__Autowired
import com.welmenia.media.platform.ui.fragment.SocialFragment
import com.welmenia.media.platform.ui.fragment.SocialFragment__TheRouter__Autowired
import com.welmenia.media.platform.ui.fragment.main.PlatFormHolderFragment
import com.welmenia.media.platform.ui.fragment.main.PlatFormHolderFragment__TheRouter__Autowired
import com.welmenia.media.service.ui.fragment.ServiceFragment
import com.welmenia.media.service.ui.fragment.ServiceFragment__TheRouter__Autowired
import com.welmenia.media.style.ui.activity.CommentDetailActivity
import com.welmenia.media.style.ui.activity.CommentDetailActivity__TheRouter__Autowired
import com.welmenia.media.video.ui.activity.TikTokActivity
import com.welmenia.media.video.ui.activity.TikTokActivity__TheRouter__Autowired
import com.welmenia.media.video.ui.activity.VideoAdActivity
import com.welmenia.media.video.ui.activity.VideoAdActivity__TheRouter__Autowired
import com.welmenia.media.video.ui.activity.VideoDetailActivity
import com.welmenia.media.video.ui.activity.VideoDetailActivity__TheRouter__Autowired
import com.welmenia.media.video.ui.fragment.VideoCommentsFragment
import com.welmenia.media.video.ui.fragment.VideoCommentsFragment__TheRouter__Autowired
import com.welmenia.media.video.ui.fragment.VideoTikTokFragment
import com.welmenia.media.video.ui.fragment.VideoTikTokFragment__TheRouter__Autowired
import com.welmenia.media.webview.ui.activity.ContainerActivity
import com.welmenia.media.webview.ui.activity.ContainerActivity__TheRouter__Autowired
import com.welmenia.media.webview.ui.activity.DocPreviewActivity
import com.welmenia.media.webview.ui.activity.DocPreviewActivity__TheRouter__Autowired
import com.welmenia.media.webview.ui.activity.PrivacyActivity
import com.welmenia.media.webview.ui.activity.PrivacyActivity__TheRouter__Autowired
import com.welmenia.media.webview.ui.fragment.DocFragment
import com.welmenia.media.webview.ui.fragment.DocFragment__TheRouter__Autowired
import com.welmenia.media.webview.ui.fragment.H5ColumnFragment
import com.welmenia.media.webview.ui.fragment.H5ColumnFragment__TheRouter__Autowired
import com.therouter.flow.Digraph

object TheRouterServiceProvideInjecter {

    /**
     * Receives a Context and a TheRouter flow Digraph, but the body is empty, so no tasks or
     * dependencies are added and the digraph is left exactly as it was passed in.
     */
    @JvmStatic
    fun addFlowTask(context: Context, digraph: Digraph) {

    }

    /**
     * 按类名匹配对应的注入类并完成填充，注入失败时静默忽略
     */
    @JvmStatic
    fun autowiredInject(obj: Any) {
        // The test does not compare for equality: it asks whether the literal contains the
        // object's class name. An instance of ...center.ui.activity.FragmentContainerActivity has
        // a name equal to this literal minus the __TheRouter__Autowired suffix, so it is found at
        // index 0 and the block runs. A subclass whose name is not part of the literal, for
        // example one declared in another package, is skipped here and gets no injection from this
        // block.
        if ("com.welmenia.media.center.ui.activity.FragmentContainerActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            // runCatching catches any Throwable, including a ClassCastException from the cast
            // below and anything the injector throws, so nothing escapes to the caller and the
            // remaining checks still run.
            runCatching {
                // The cast is the only real type check. A class whose name is a shorter piece of
                // the literal, such as one named ...center.ui.activity.Fragment, would pass the
                // contains test, then fail here with ClassCastException, which is caught and
                // dropped.
                FragmentContainerActivity__TheRouter__Autowired.autowiredInject(obj as FragmentContainerActivity)
            }.onFailure {
            }
        }
        // The checks are separate if statements, not an else-if chain, so all 45 are evaluated on
        // every call, even after an earlier block has matched and injected. Any class added to
        // this dispatch needs its own import pair and a block of this same shape.
        if ("com.welmenia.media.mall.ui.activity.AddressActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                AddressActivity__TheRouter__Autowired.autowiredInject(obj as AddressActivity)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.mall.ui.activity.GoodsDetailActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                GoodsDetailActivity__TheRouter__Autowired.autowiredInject(obj as GoodsDetailActivity)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.mall.ui.activity.MallOrderDetailActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                MallOrderDetailActivity__TheRouter__Autowired.autowiredInject(obj as MallOrderDetailActivity)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.mall.ui.activity.PayActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                PayActivity__TheRouter__Autowired.autowiredInject(obj as PayActivity)
            }.onFailure {
            }
        }
        // The PayActivity block above does not also fire for this class:
        // ...mall.ui.activity.PayResultActivity is not inside the PayActivity literal, and
        // ...mall.ui.activity.PayActivity is not inside this one, because after Pay the texts
        // continue with Activity and Result respectively.
        if ("com.welmenia.media.mall.ui.activity.PayResultActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                PayResultActivity__TheRouter__Autowired.autowiredInject(obj as PayResultActivity)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.news.ui.activity.AtlasActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                AtlasActivity__TheRouter__Autowired.autowiredInject(obj as AtlasActivity)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.news.ui.activity.HeadLineDetailActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                HeadLineDetailActivity__TheRouter__Autowired.autowiredInject(obj as HeadLineDetailActivity)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.news.ui.activity.KingKongMoreActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                KingKongMoreActivity__TheRouter__Autowired.autowiredInject(obj as KingKongMoreActivity)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.news.ui.activity.LivingDetailActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                LivingDetailActivity__TheRouter__Autowired.autowiredInject(obj as LivingDetailActivity)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.news.ui.activity.MediaActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                MediaActivity__TheRouter__Autowired.autowiredInject(obj as MediaActivity)
            }.onFailure {
            }
        }
        // For a MediaActivity instance, its name ending in news.ui.activity.MediaActivity is not
        // inside this literal, since here Media is followed by Personal, so for that object only
        // the block above matches.
        if ("com.welmenia.media.news.ui.activity.MediaPersonalHomepageActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                MediaPersonalHomepageActivity__TheRouter__Autowired.autowiredInject(obj as MediaPersonalHomepageActivity)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.news.ui.activity.MoreListActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                MoreListActivity__TheRouter__Autowired.autowiredInject(obj as MoreListActivity)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.news.ui.activity.NewsDetailActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                NewsDetailActivity__TheRouter__Autowired.autowiredInject(obj as NewsDetailActivity)
            }.onFailure {
            }
        }
        // Each literal begins with its package name and contains that text nowhere else, so a
        // class name can only match at index 0, that is, as a prefix of the literal.
        // NewsDetailActivity is not a prefix of NewsDetailH5Activity__TheRouter__Autowired, nor
        // the reverse, so for an instance of either class only its own block matches.
        if ("com.welmenia.media.news.ui.activity.NewsDetailH5Activity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                NewsDetailH5Activity__TheRouter__Autowired.autowiredInject(obj as NewsDetailH5Activity)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.news.ui.activity.OfficialMoreActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                OfficialMoreActivity__TheRouter__Autowired.autowiredInject(obj as OfficialMoreActivity)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.news.ui.activity.TopicActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                TopicActivity__TheRouter__Autowired.autowiredInject(obj as TopicActivity)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.news.ui.activity.YouZanActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                YouZanActivity__TheRouter__Autowired.autowiredInject(obj as YouZanActivity)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.news.ui.fragment.CourseVideoFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                CourseVideoFragment__TheRouter__Autowired.autowiredInject(obj as CourseVideoFragment)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.news.ui.fragment.NewsListFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                NewsListFragment__TheRouter__Autowired.autowiredInject(obj as NewsListFragment)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.news.ui.fragment.channel.ChannelFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                ChannelFragment__TheRouter__Autowired.autowiredInject(obj as ChannelFragment)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.news.ui.main.ColumnFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                ColumnFragment__TheRouter__Autowired.autowiredInject(obj as ColumnFragment)
            }.onFailure {
            }
        }
        // EjectMainActivity shares the ui.main package with the two fragments around it; the
        // dispatch treats activities and fragments alike, since it relies only on the class name
        // and the cast.
        if ("com.welmenia.media.news.ui.main.EjectMainActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                EjectMainActivity__TheRouter__Autowired.autowiredInject(obj as EjectMainActivity)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.news.ui.main.MainFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                MainFragment__TheRouter__Autowired.autowiredInject(obj as MainFragment)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.platform.ui.activity.ApplyDetailActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                ApplyDetailActivity__TheRouter__Autowired.autowiredInject(obj as ApplyDetailActivity)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.platform.ui.activity.LabelTopicActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                LabelTopicActivity__TheRouter__Autowired.autowiredInject(obj as LabelTopicActivity)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.platform.ui.activity.PlatformSearchActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                PlatformSearchActivity__TheRouter__Autowired.autowiredInject(obj as PlatformSearchActivity)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.platform.ui.activity.ReportDetailActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                ReportDetailActivity__TheRouter__Autowired.autowiredInject(obj as ReportDetailActivity)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.platform.ui.activity.SocialDetailActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                SocialDetailActivity__TheRouter__Autowired.autowiredInject(obj as SocialDetailActivity)
            }.onFailure {
            }
        }
        // Three fragments in the platform fragment package come here, then a holder fragment one
        // package deeper; the extra main segment makes its full name differ from theirs right
        // after fragment., so no prefix match crosses between them.
        if ("com.welmenia.media.platform.ui.fragment.ApplyFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                ApplyFragment__TheRouter__Autowired.autowiredInject(obj as ApplyFragment)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.platform.ui.fragment.ReportFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                ReportFragment__TheRouter__Autowired.autowiredInject(obj as ReportFragment)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.platform.ui.fragment.SocialFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                SocialFragment__TheRouter__Autowired.autowiredInject(obj as SocialFragment)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.platform.ui.fragment.main.PlatFormHolderFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                PlatFormHolderFragment__TheRouter__Autowired.autowiredInject(obj as PlatFormHolderFragment)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.service.ui.fragment.ServiceFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                ServiceFragment__TheRouter__Autowired.autowiredInject(obj as ServiceFragment)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.style.ui.activity.CommentDetailActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                CommentDetailActivity__TheRouter__Autowired.autowiredInject(obj as CommentDetailActivity)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.video.ui.activity.TikTokActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                TikTokActivity__TheRouter__Autowired.autowiredInject(obj as TikTokActivity)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.video.ui.activity.VideoAdActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                VideoAdActivity__TheRouter__Autowired.autowiredInject(obj as VideoAdActivity)
            }.onFailure {
            }
        }
        // The names ending in VideoAdActivity and VideoDetailActivity split right after Video, at
        // Ad versus Detail, so neither full name is a prefix of the other's literal.
        if ("com.welmenia.media.video.ui.activity.VideoDetailActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                VideoDetailActivity__TheRouter__Autowired.autowiredInject(obj as VideoDetailActivity)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.video.ui.fragment.VideoCommentsFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                VideoCommentsFragment__TheRouter__Autowired.autowiredInject(obj as VideoCommentsFragment)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.video.ui.fragment.VideoTikTokFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                VideoTikTokFragment__TheRouter__Autowired.autowiredInject(obj as VideoTikTokFragment)
            }.onFailure {
            }
        }
        // Two classes in this list end in ContainerActivity, this one and
        // FragmentContainerActivity at the top, but they sit in different packages, so neither
        // full name is a prefix of the other's literal and each object reaches just one injector.
        if ("com.welmenia.media.webview.ui.activity.ContainerActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                ContainerActivity__TheRouter__Autowired.autowiredInject(obj as ContainerActivity)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.webview.ui.activity.DocPreviewActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                DocPreviewActivity__TheRouter__Autowired.autowiredInject(obj as DocPreviewActivity)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.webview.ui.activity.PrivacyActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                PrivacyActivity__TheRouter__Autowired.autowiredInject(obj as PrivacyActivity)
            }.onFailure {
            }
        }
        if ("com.welmenia.media.webview.ui.fragment.DocFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                DocFragment__TheRouter__Autowired.autowiredInject(obj as DocFragment)
            }.onFailure {
            }
        }
        // Last check. An object whose class is not in the list matches none of the blocks, and the
        // method returns with the object untouched and nothing logged; since it returns Unit, the
        // caller gets no sign of whether any injection happened.
        if ("com.welmenia.media.webview.ui.fragment.H5ColumnFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
            runCatching {
                H5ColumnFragment__TheRouter__Autowired.autowiredInject(obj as H5ColumnFragment)
            }.onFailure {
            }
        }
    }

    /**
     * 依次注册各路由表，失败时打印异常
     */
    @JvmStatic
    fun initDefaultRouteMap() {
        // Each addRoute call has its own runCatching, so a Throwable from one table, whether an
        // exception inside addRoute or an Error raised while that class is first loaded, is
        // printed and the next table is still registered.
        runCatching {
            // Tables are registered in the order written here; this method does not sort them and
            // nothing here checks whether two tables cover the same path.
            RouterMap__TheRouter__1236994317.addRoute()
        }.onFailure {
            // printStackTrace writes the trace to the standard error stream and the exception is
            // not rethrown, so control falls through to the next runCatching, unlike
            // autowiredInject, which prints nothing on failure.
            it.printStackTrace()
        }
        runCatching {
            RouterMap__TheRouter__1632440321.addRoute()
        }.onFailure {
            it.printStackTrace()
        }
        runCatching {
            RouterMap__TheRouter__167044323.addRoute()
        }.onFailure {
            it.printStackTrace()
        }
        runCatching {
            // A failure in this or any other table prints its own trace, so several failing tables
            // give several traces, one per failed call.
            RouterMap__TheRouter__2084849975.addRoute()
        }.onFailure {
            it.printStackTrace()
        }
        runCatching {
            // Same pattern as the tables above: a failure here does not undo routes that earlier
            // addRoute calls already added.
            RouterMap__TheRouter__48710031.addRoute()
        }.onFailure {
            it.printStackTrace()
        }
        runCatching {
            RouterMap__TheRouter__567658524.addRoute()
        }.onFailure {
            it.printStackTrace()
        }
        runCatching {
            RouterMap__TheRouter__633988271.addRoute()
        }.onFailure {
            it.printStackTrace()
        }
        runCatching {
            RouterMap__TheRouter__668862875.addRoute()
        }.onFailure {
            it.printStackTrace()
        }
        runCatching {
            // Last table. The method returns Unit whether all nine calls succeeded or all failed,
            // so a caller cannot tell from the return which tables were registered; only the
            // printed traces show failures.
            RouterMap__TheRouter__840113605.addRoute()
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Takes no arguments and has an empty body, so calling it returns at once and changes nothing.
     */
    @JvmStatic
    fun trojan() {

    }
}
