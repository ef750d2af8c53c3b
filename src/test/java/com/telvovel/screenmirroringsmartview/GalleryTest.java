package com.telvovel.screenmirroringsmartview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.telvovel.screenmirroringsmartview.audio.CLFT_Music_List_Activity;
import com.telvovel.screenmirroringsmartview.image.CLFT_Glob;
import com.telvovel.screenmirroringsmartview.image.CLFT_Image_Folder_Activity;
import com.telvovel.screenmirroringsmartview.image.CLFT_Image_List_Activity;
import com.telvovel.screenmirroringsmartview.image.CLFT_Image_View_Activity;
import com.telvovel.screenmirroringsmartview.video.CLFT_PlayVideoActivity;
import com.telvovel.screenmirroringsmartview.video.CLFT_Video_Folder_Activity;
import com.telvovel.screenmirroringsmartview.video.CLFT_Video_list_Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Before
    public void media() {
        MediaRows.register();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static AdapterView<?> grid(Activity activity, int id) {
        return (AdapterView<?>) activity.findViewById(id);
    }

    /** Taps item position of the list and returns the screen it starts. */
    static Intent tap(Activity activity, int id, int position) {
        grid(activity, id).performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    void folders(String table) throws Exception {
        MediaRows.add(dir.getRoot(), table, "Camera", "a", true);
        MediaRows.add(dir.getRoot(), table, "Screenshots", "b", true);
        MediaRows.add(dir.getRoot(), table, "Camera", "c", true);
    }

    @Test
    public void imageFoldersShowOneTilePerBucket() throws Exception {
        folders("images");
        CLFT_Image_Folder_Activity folders = open(CLFT_Image_Folder_Activity.class, null);
        assertEquals(2, grid(folders, R.id.gvAlbum).getCount());
        assertEquals("Screenshots", ((TextView) grid(folders, R.id.gvAlbum).getAdapter().getView(1, null, grid(folders, R.id.gvAlbum)).findViewById(R.id.tvFolderName)).getText());
        Intent list = tap(folders, R.id.gvAlbum, 1);
        assertEquals(CLFT_Image_List_Activity.class.getName(), list.getComponent().getClassName());
        assertEquals("Screenshots", list.getStringExtra("name"));
    }

    @Test
    public void imageListOpensViewerAndBackShowsSameFolder() throws Exception {
        MediaRows.add(dir.getRoot(), "images", "Camera", "a", true);
        MediaRows.add(dir.getRoot(), "images", "Camera", "gone", false);
        String second = MediaRows.add(dir.getRoot(), "images", "Camera", "b", true);
        MediaRows.add(dir.getRoot(), "images", "Screenshots", "c", true);
        CLFT_Image_List_Activity list = open(CLFT_Image_List_Activity.class,
                new Intent().putExtra("name", "Camera"));
        assertEquals(2, grid(list, R.id.gvFolderImages).getCount());

        Intent viewerIntent = tap(list, R.id.gvFolderImages, 1);
        assertEquals("1", viewerIntent.getStringExtra("position"));
        CLFT_Image_View_Activity viewer = open(CLFT_Image_View_Activity.class, viewerIntent);
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(second, CLFT_Image_List_Activity.imageList.get(pager.getCurrentItem()).strImagePath);
        pager.setCurrentItem(0);
        assertEquals(0, CLFT_Glob.intViewPagerPosition);

        viewer.findViewById(R.id.btnBack).performClick();
        viewer.onBackPressed();
        for (int back = 0; back < 2; back++) {
            Intent again = shadowOf(viewer).getNextStartedActivity();
            assertEquals(CLFT_Image_List_Activity.class.getName(), again.getComponent().getClassName());
            assertEquals(2, grid(open(CLFT_Image_List_Activity.class, again), R.id.gvFolderImages).getCount());
        }
    }

    /** Leaving a screen releases its interstitial; coming back loads a new one for later shows. */
    @Test
    public void interstitialIsLoadedAgainAfterThePauseReleasedIt() throws Exception {
        CLFT_Image_List_Activity.imageList = new ArrayList<>();
        for (Class<? extends Activity> screen : Arrays.asList(CLFT_ActivateActivity.class,
                CLFT_Image_Folder_Activity.class, CLFT_Image_View_Activity.class, CLFT_Video_Folder_Activity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            Field field = screen.getDeclaredField("interstitialAd");
            field.setAccessible(true);
            Object released = field.get(controller.get());
            controller.pause().resume();
            assertNotSame(screen.getSimpleName(), released, field.get(controller.get()));
        }
    }

    @Test
    public void videoFoldersShowOneTilePerBucket() throws Exception {
        folders("video");
        CLFT_Video_Folder_Activity folders = open(CLFT_Video_Folder_Activity.class, null);
        assertEquals(2, grid(folders, R.id.gvAlbum).getCount());
        Intent list = tap(folders, R.id.gvAlbum, 0);
        assertEquals(CLFT_Video_list_Activity.class.getName(), list.getComponent().getClassName());
        assertEquals("Camera", list.getStringExtra("name"));
    }

    @Test
    public void videoListTapPlaysThatVideo() throws Exception {
        MediaRows.add(dir.getRoot(), "video", "Camera", "gone", false);
        MediaRows.add(dir.getRoot(), "video", "Camera", "a", true);
        String second = MediaRows.add(dir.getRoot(), "video", "Camera", "b", true);
        CLFT_Video_list_Activity list = open(CLFT_Video_list_Activity.class,
                new Intent().putExtra("name", "Camera"));
        assertEquals(2, grid(list, R.id.gvFolderVideos).getCount());

        Intent playerIntent = tap(list, R.id.gvFolderVideos, 1);
        assertEquals(CLFT_PlayVideoActivity.class.getName(), playerIntent.getComponent().getClassName());
        assertEquals("1", playerIntent.getStringExtra("position"));
        VideoView video = open(CLFT_PlayVideoActivity.class, playerIntent).findViewById(R.id.videoView);
        ShadowVideoView shadow = Shadow.extract(video);
        assertEquals(second, shadow.getVideoPath());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    }

    @Test
    public void musicListPlaysTappedFileAndStopsThePrevious() throws Exception {
        String first = MediaRows.add(dir.getRoot(), "audio", "Music", "one", true);
        MediaRows.add(dir.getRoot(), "audio", "Music", "gone", false);
        String second = MediaRows.add(dir.getRoot(), "audio", "Music", "two", true);
        for (String path : new String[]{first, second}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        CLFT_Music_List_Activity music = open(CLFT_Music_List_Activity.class, null);
        AdapterView<?> rows = grid(music, R.id.lvMusic);
        assertEquals(2, rows.getCount());
        assertEquals("two", rows.getItemAtPosition(1));

        rows.performItemClick(null, 1, 1);
        assertEquals(DataSource.toDataSource(second), players.get(0).getDataSource());
        assertSame(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        rows.performItemClick(null, 0, 0);
        assertSame(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(DataSource.toDataSource(first), players.get(1).getDataSource());
        assertSame(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
    }
}
