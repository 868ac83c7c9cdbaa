/*
 * Robolectric tests of AppActivity's device-facing static calls: opening a URL, saving and sharing
 * a screenshot and a poster through a FileProvider, composing a feedback mail, reading the device
 * name and checking connectivity. They also cover what happens when storage permission is missing.
 * Each test starts the game fresh in @Before. File tests first place a rendered image in the files
 * dir and then expect output under SampleworksPics in external storage.
 */
package com.crazyplex.icecreamroll;

import static com.crazyplex.icecreamroll.ShadowAppActivity.launchIntent;
import static com.crazyplex.icecreamroll.ShadowAppActivity.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeviceCallsTest {
    /**
     * The store page that share texts are expected to carry.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.crazyplex.icecreamroll";
    /**
     * The folder where the save and share calls are expected to write screenshots.
     */
    private final File pics = new File(Environment.getExternalStorageDirectory(), "SampleworksPics");
    private AppActivity activity;

    @Before
    public void startGame() throws Exception {
        // A new process: FileProvider's paths are not kept from the test before, whose storage was elsewhere.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so it can only be reached by reflection. If the field is
        // absent, getDeclaredField throws and every test here fails in setup.
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        activity = start(launchIntent());
    }

    /**
     * Without this grant, the save and share calls only request the permission, as the last test
     * shows.
     */
    private void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A small picture that the game renders into the files dir. */
    private void render(String name, Bitmap.CompressFormat format) throws IOException {
        // The file name must be the one AppActivity reads: RenderedImage.jpg for saving and
        // RenderedImage.png for sharing.
        try (FileOutputStream out = new FileOutputStream(new File(activity.getFilesDir(), name))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(format, 100, out);
        }
    }

    private static boolean isJpeg(File file) throws IOException {
        byte[] bytes = Files.readAllBytes(file.toPath());
        // A JPEG file begins with the start-of-image marker bytes 0xFF 0xD8. The length check
        // rejects files that are empty or too short.
        return bytes.length > 2 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8;
    }

    /** The intent that a chooser started by the game offers. */
    private Intent chosen(String title) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call reads
        // the next one. If none was started, getAction fails with a NullPointerException.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    @Test
    public void moreAppsOpensTheUrl() {
        AppActivity.showMoreApps("https://example.com/more-games");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/more-games"), intent.getData());
    }

    @Test
    public void saveImageWritesADatedJpeg() throws Exception {
        grantStorage();
        render("RenderedImage.jpg", Bitmap.CompressFormat.JPEG);
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("pt", "PT")); // its dates read 11/12/2026, 18:17:25
        try {
            AppActivity.SaveImageAndroidJNI();
        } finally {
            // Restored in finally so that later tests run with the default locale even if the call
            // throws.
            Locale.setDefault(locale);
        }

        File[] saved = pics.listFiles();
        assertEquals(1, saved.length);
        // With the Portuguese dates above, the name becomes "Screenshot_Sampleworks_11-12-2026,
        // 18-17-25.jpg", with dashes in place of the slashes and colons.
        assertTrue(saved[0].getName().matches("Screenshot_Sampleworks_\\d\\d-\\d\\d-\\d{4}, \\d\\d-\\d\\d-\\d\\d\\.jpg"));
        assertTrue(isJpeg(saved[0]));
    }

    @Test
    public void shareImageSendsTheSavedScreenshot() throws Exception {
        grantStorage();
        render("RenderedImage.png", Bitmap.CompressFormat.PNG);
        AppActivity.ShareImageJNI();

        // Unlike the dated save, sharing writes a fixed name ending in _1.
        File shot = new File(pics, "Screenshot_Sampleworks_1.jpg");
        assertTrue(isJpeg(shot));
        Intent send = chosen("Share Image");
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals(uri, send.getData());
        // The authority is the package name plus ".fileprovider", and the "external" root maps to
        // external storage, so the path under it repeats SampleworksPics and the file name.
        assertEquals("content://com.crazyplex.icecreamroll.fileprovider/external/SampleworksPics/Screenshot_Sampleworks_1.jpg",
                uri.toString());
        // The read grant lets the receiving app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).contains("Ice Cream Roll"));
        assertEquals(STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sharePosterSendsThePoster() {
        grantStorage();
        AppActivity.SharePoster();

        // The poster's chooser carries no title, so the title extra is expected to be null.
        Intent send = chosen(null);
        assertEquals("content://com.crazyplex.icecreamroll.fileprovider/external/shareposter.jpg",
                send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class).toString());
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).contains("Ice Cream Roll"));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Ice Cream Roll") && text.endsWith("\n" + STORE_LINK));
    }

    @Test
    public void feedbackMailCarriesTheGameAndDevice() {
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setModel("Google Pixel 8");
        AppActivity.ShareMail();

        Intent mail = chosen("Contact Us");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mailto URI is decoded so that spaces and newlines compare as plain text.
        String uri = Uri.decode(mail.getData().toString());
        assertTrue(uri.startsWith("mailto:"));
        assertTrue(uri.contains("subject=Player Feedback"));
        assertTrue(uri.contains("Package Name : com.crazyplex.icecreamroll\nAndroid Version : " + Build.VERSION.RELEASE
                + "\nDevice : Google Pixel 8\nApp Version : 1.0"));

        // The model no longer starts with the manufacturer, and the expected result is the same
        // "Google Pixel 8". In both cases "Google" appears once.
        ShadowBuild.setModel("Pixel 8");
        assertEquals("Device : Google Pixel 8", AppActivity.getDeviceInfo());
    }

    @Test
    public void connectedOnWifiOrCellularOnly() {
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // A network counts as connected when it has either a Wi-Fi or a cellular transport.
        for (int transport : new int[]{NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_CELLULAR}) {
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addTransportType(transport);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
            assertTrue(AppActivity.isConnected());
        }
        // A network with no transport at all is not connected. Neither is the case below, with no
        // active network and no network info.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        assertFalse(AppActivity.isConnected());
        shadowOf(cm).setDefaultNetworkActive(false);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(AppActivity.isConnected());
    }

    @Test
    public void withoutStoragePermissionAsksAndWritesNothing() throws Exception {
        render("RenderedImage.jpg", Bitmap.CompressFormat.JPEG);
        render("RenderedImage.png", Bitmap.CompressFormat.PNG);
        AppActivity.SaveImageAndroidJNI();
        AppActivity.ShareImageJNI();
        AppActivity.SharePoster();

        // All three calls ask for the one write permission, and none of them creates the pictures
        // folder.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertFalse(pics.exists());
        // The loop empties the started intents and finds only permission requests, with no chooser
        // among them.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started.getAction());
        }

        // A denial makes the game show a toast explaining that it could not write to storage.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The app was not allowed to write to your storage"));
    }
}
