/*
 * Gathers device information for the advertiser library: build constants, the Google advertising
 * ID and a network name. fetchAdvertisingId asks Play services for the ID and, when asked to save,
 * turns it into a name-based UUID and persists it through saveUniqueId. saveUniqueId writes a
 * hidden file located by getDeviceIdFile when write-storage permission is held, and otherwise
 * falls back to shared preferences. getNetworkName reads the hotspot SSID through reflection when
 * Wi-Fi state permission is held, and otherwise the Bluetooth adapter name. getGoogleAdsId is the
 * public entry point and uses the library's shared context.
 */
package link.enjoy.advertiser;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

/**
 * 获取运行当前程序的设备相关信息
 */
public class DeviceUtil {

    /**
     * The name of the underlying board.
     */
    protected static final String board = Build.BOARD;

    /**
     * Returns the device hardware bootloader version number.
     */
    protected static final String bootloader = Build.BOOTLOADER;

    /**
     * Returns the consumer-visible brand of the product.
     */
    protected static final String brand = Build.BRAND;

    /**
     * Returns the device model info.
     */
    protected static final String model = Build.MODEL;

    /**
     * Returns the manufacturer of the product/hardware.
     */
    protected static final String manufacturer = Build.MANUFACTURER;

    /**
     * Returns the device hardware name.
     */
    protected static final String device = Build.DEVICE;

    /**
     * Returns the user-visible version string.
     */
    protected static final String release = Build.VERSION.RELEASE;

    /**
     * Returns the int version of the android framework.
     */
    protected static final int sdkInt = Build.VERSION.SDK_INT;

    /**
     * @param context application context
     * @return the Google advertising id, or null if it can't be read
     */
    protected static String getAdvertisingId(Context context) {
        // Passing false returns the raw ID, so the UUID-and-save path in fetchAdvertisingId is
        // never taken from here.
        return fetchAdvertisingId(context ,false);
    }

    /**
     * 获取 Advertising ID
     */
    @Nullable
    private static String fetchAdvertisingId(Context context, boolean saveUniqueId) {
        try {
            // This is a blocking call into Google Play services, and each checked failure type is
            // caught below and turned into null.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            String googleAdsId = adInfo.getId();
            if (!saveUniqueId) return googleAdsId;

            // nameUUIDFromBytes gives a version 3 (MD5-based) UUID, so the same advertising ID
            // always maps to the same stored value.
            UUID uuid = UUID.nameUUIDFromBytes(googleAdsId.getBytes());
            saveUniqueId(context,uuid.toString());
            return uuid.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
            return null;
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void saveUniqueId(Context context, String uniqueId){
        if (PermissionUtil.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            File file = getDeviceIdFile(context);
            BufferedWriter writer = null;
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                // FileWriter opened this way truncates the file, so each save replaces the
                // previous ID instead of appending to it.
                writer = new BufferedWriter(new FileWriter(file));
                writer.write(uniqueId,0,uniqueId.length());
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }else {
            // Without storage permission the same value is kept under the key "uniqueId" in shared
            // preferences.
            SharedPreferencesUtils.setParam(context,"uniqueId",uniqueId);
        }
    }

    @Nullable
    protected static String getNetworkName(Context context) {
        if (PermissionUtil.hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            try {
                Class cls = wifiManager.getClass();
                // getWifiApConfiguration is a hidden WifiManager method reached by reflection. It
                // describes the device's own hotspot, so the SSID returned is the hotspot name,
                // not the network the device is connected to.
                Method getWifiApConfiguration = cls.getDeclaredMethod("getWifiApConfiguration");
                WifiConfiguration wifiConfiguration = (WifiConfiguration) getWifiApConfiguration.invoke(wifiManager);
                return wifiConfiguration.SSID;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                return null;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return null;
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                return null;
            }
        } else if (PermissionUtil.hasPermission(context, Manifest.permission.BLUETOOTH)) {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            return bluetoothAdapter.getName();
        }
        return null;
    }

    @NonNull
    private static File getDeviceIdFile(Context context) {
        String directoryPath;
        // 只有存在 SD 卡 或者 不可移除的存储设备存在的时候，才能够进行读写操作
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            // The result is <external root>/Download/.mobile.enjoy.link/.device, and the leading
            // dots hide these entries from ordinary listings.
            directoryPath = Environment.getExternalStorageDirectory().getPath()
                    + File.separator + "Download" + File.separator + ".mobile.enjoy.link"
                    + File.separator + ".device";
        } else {
            directoryPath = context.getCacheDir().getPath() + File.separator + ".device";
        }
        File directory = new File(directoryPath);
        if (!directory.exists()) {
            // The result of mkdirs is not checked. If it fails, createNewFile in saveUniqueId
            // throws an IOException, which is caught there.
            directory.mkdirs();
        }
        // Only the path is built here, and the file itself is created by saveUniqueId when it is
        // missing.
        return new File(directoryPath + File.separator + ".id");
    }

    public static String getGoogleAdsId() {
        // Relies on the context that EnjoyAdvertiser holds statically, so that context must
        // already be stored when this runs.
        return DeviceUtil.getAdvertisingId(EnjoyAdvertiser.context);
    }

}
