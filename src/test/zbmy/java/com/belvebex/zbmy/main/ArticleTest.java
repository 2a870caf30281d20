/*
 * Opens the news screen for category "110" and follows two of its rows through the screens they
 * start. An article's row opens its text page, whose JavaScript bridge opens the single-picture
 * viewer and the picture pager. A picture set's row opens the gallery, where collecting writes a
 * favourite to the server data. StandIn.fresh runs first, so the data and the app state start as
 * shipped, and signIn comes before the gallery is built so the collect request carries that user.
 */
package com.belvebex.zbmy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import com.belvebex.zbmy.main.activity.NXJRCDActivity;
import com.belvebex.zbmy.main.activity.PicsWatchGalleryActivity;
import com.belvebex.zbmy.main.activity.PicsWatchGalleryDowloadActivity;
import com.belvebex.zbmy.main.activity.ScaleImageViewActivity;
import com.belvebex.zbmy.main.activity.TxtImgNewActivity;
import com.belvebex.zbmy.main.adapter.ViewPagerAdapter;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.yanting.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.Arrays;

/**
 * Job 6: a row of a news tab opens its content by type: an article shows its text, and a picture in the text opens
 * the picture viewer; a picture set shows its pictures with their captions, and collecting it stores a favourite
 * for the logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    @Test
    public void rowsOpenTheArticleWithItsTextAndThePictureSetThatCanBeCollected() throws Exception {
        // Resets the server data to the shipped copy and logs the app out, so favorites.json holds
        // no entries from earlier tests.
        StandIn standIn = StandIn.fresh();
        Activity news = Robolectric.buildActivity(NXJRCDActivity.class,
                new Intent().putExtra("catId", "110").putExtra("title", "新闻")).setup().get();
        ViewPager pager = news.findViewById(R.id.vpViewPager);
        // rows() returns null until the pager has its adapter and page 0, so it is checked twice.
        StandIn.waitFor(() -> rows(pager, 0) != null && rows(pager, 0).getAdapter() != null);

        // an article (老街改造完工, the second row)
        ListView local = rows(pager, 0);
        // The adapter builds the view for position 1 and the click is sent with position 1 and id
        // 1, which is how the list's listener learns which row was tapped.
        local.performItemClick(local.getAdapter().getView(1, null, local), 1, 1);
        Intent opened = shadowOf(news).getNextStartedActivity();
        assertEquals(TxtImgNewActivity.class.getName(), opened.getComponent().getClassName());
        Activity article = Robolectric.buildActivity(TxtImgNewActivity.class, opened).setup().get();
        TextView title = article.findViewById(R.id.titTv);
        StandIn.waitFor(() -> "老街改造完工".equals(title.getText().toString()));
        WebView text = article.findViewById(R.id.wv);
        String html = shadowOf(text).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("青石板路重现"));
        // the page's pictures call the bridge that the article registers
        String picture = html.replaceAll("(?s).*<img src=\"([^\"]+)\".*", "$1");
        ((TxtImgNewActivity.ImageJsBridge) shadowOf(text).getJavascriptInterface("imagelistner")).openImage(picture);
        // picture holds the src of the last img tag: the leading greedy ".*" pushes the match to
        // the final occurrence.
        Intent viewer = shadowOf(article).getNextStartedActivity();
        assertEquals(ScaleImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(picture, viewer.getStringExtra("imgUrl"));
        // and a page's picture list opens the picture pager at the one tapped
        ((TxtImgNewActivity.ImageJsBridge) shadowOf(text).getJavascriptInterface("imagelistner")).openPics(picture + "@老街;;" + picture + "@;;", "1");
        // The list "url@老街;;url@;;" has two entries, the second without a caption. Index "1" makes
        // the pager show page number "2" of a count of 2.
        Activity pics = StandIn.opened(article, PicsWatchGalleryDowloadActivity.class);
        assertEquals(2, ((ViewPager) pics.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals("2", ((TextView) pics.findViewById(R.id.pageNumTv)).getText().toString());

        // the picture set (油菜花开 in 图片)
        pager.setCurrentItem(1);
        // Selecting page 1 lets the picture tab build its list, which is then awaited.
        StandIn.waitFor(() -> rows(pager, 1) != null && rows(pager, 1).getAdapter() != null);
        ListView pictures = rows(pager, 1);
        // Picks whichever of the first two rows has id 1121, so the test doesn't depend on which
        // comes first.
        int set = ((ContentStruct) pictures.getAdapter().getItem(0)).id.equals("1121") ? 0 : 1;
        pictures.performItemClick(pictures.getAdapter().getView(set, null, pictures), set, set);
        opened = shadowOf(news).getNextStartedActivity();
        assertEquals(PicsWatchGalleryActivity.class.getName(), opened.getComponent().getClassName());
        // Registers user 7 on the server and in the app session before the gallery is built.
        standIn.signIn("7", "读者", "t7");
        Activity gallery = Robolectric.buildActivity(PicsWatchGalleryActivity.class, opened).setup().get();
        ViewPager shown = gallery.findViewById(R.id.viewPager);
        StandIn.waitFor(() -> shown.getAdapter() != null);
        assertEquals(2, shown.getAdapter().getCount());
        assertEquals("油菜花开", ((TextView) gallery.findViewById(R.id.titTv)).getText().toString());
        assertEquals("山间花田", ((TextView) gallery.findViewById(R.id.descTv)).getText().toString());

        gallery.findViewById(R.id.img_like).performClick();
        // The toast shows up once the collect request has come back; only then is favorites.json
        // read.
        StandIn.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray favorites = new JSONArray(Files.readString(standIn.data.resolve("favorites.json")));
        JSONObject added = favorites.getJSONObject(favorites.length() - 1);
        // The newest favourite is the last entry, and it must belong to user 7 and name set 1121.
        assertEquals(Arrays.asList("7", "1121"), Arrays.asList(added.getString("userId"), added.getString("id")));
    }

    private static ListView rows(ViewPager pager, int page) {
        // Returns null while the adapter is missing or has fewer pages than asked for, which is
        // the state the waits poll through.
        if (pager.getAdapter() == null || pager.getAdapter().getCount() <= page) return null;
        return ((ViewPagerAdapter) pager.getAdapter()).getPageView(page).findViewById(R.id.channel_lv);
    }
}
