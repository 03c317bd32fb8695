/*
 * Gathers device, app, locale and network facts as strings for callers, mostly by reading Android
 * system services and Build fields on each call. The unique ID is the MD5 hex of the Android ID;
 * it is computed once and then kept in DeviceIdStore, which is the only state shared between
 * calls. When the Android ID cannot be read, a random UUID takes its place. The network type comes
 * from two checks in order: whether any network is connected, then whether Wi-Fi is.
 */
package device.info

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log

import java.security.MessageDigest
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.regex.Pattern

import channel.AppChannelProvider

import tool.browser.fast.component.FastSearch

object DeviceInfo {

    /**
     * Turns the UTF-8 bytes of the input into a 32-char lowercase hex digest, two chars per byte,
     * for example 0x0A gives "0a".
     */
    private fun md5Hex(s: String): String {
        val md5Digest = MessageDigest.getInstance("MD5")
        val bytes: ByteArray = md5Digest.digest(s.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(2 * bytes.size)
        for (b in bytes) {
            var hex = Integer.toHexString(b.toInt())
            // Negative bytes also pass this test, but the substring below cuts them back, for
            // example -1 gives "0ffffffff" and then "ff".
            if (b < 16) {
                hex = "0" + hex
            }

            // 取最后两位，负字节符号扩展后也只保留低位
            val s = hex.substring(hex.length - 2)
            sb.append(s)
        }
        return sb.toString()
    }

    fun getUniqueId(): String {
        // Only the first call hashes and stores the ID. Later calls return the stored value, even
        // when that value came from a random UUID.
        if (TextUtils.isEmpty(DeviceIdStore.getUniqueId())) {
            DeviceIdStore.setUniqueId(md5Hex(getAndroidId()))
        }

        return DeviceIdStore.getUniqueId()
    }

    fun getAndroidId(): String {
        var androidId = ""
        // Any failure here leaves the ID empty, so the UUID fallback below is used.
        runCatching {
            androidId = Settings.Secure.getString(
                FastSearch.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID
            )
        }
        if (TextUtils.isEmpty(androidId)) {
            androidId = generateUuid()
        }
        return androidId
    }

    fun getVersionName(context: Context): String {
        // Throws when the package has no versionName.
        return getPackageInfo(context).versionName!!
    }

    fun getBrand(): String {
        return Build.BRAND
    }

    fun getAppChannel(context: Context): String {
        val appChannelProvider = AppChannelProvider.getInstance(context)
        return appChannelProvider.getChannel()
    }

    fun getLocale(): String {
        // Gives a string such as "en_US", or "en_" when the locale has no country.
        return Locale.getDefault().language + "_" + Locale.getDefault().country;
    }

    fun getRandomId(): String {
        return generateUuid();
    }

    fun getManufacturer(): String {
        return Build.MANUFACTURER;
    }

    fun getNetworkType(context: Context): String {
        // 判断4g还是wifi
        var networkType = "unknown"
        // Any connected network that is not Wi-Fi is reported as "4g". With no connection the
        // result stays "unknown".
        if (isNetworkConnected(context)) {
            if (isWifiConnected(context)) {
                networkType = "wifi"
            } else {
                networkType = "4g"
            }
        }
        return networkType
    }

    /**
     * 获取网络运营商
     */
    fun getOperatorCode(app: Application): String {
        // The operator string is split after its first three digits (the MCC), for example "31026"
        // gives "31026,{310}{26}". A string shorter than three chars makes substring throw, and
        // the method then returns "".
        val operatorString =
            (app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                .networkOperator
        Log.i("getOperator", "getOperator: " + operatorString)
        try {
            return (operatorString + ",{" + operatorString.substring(0, 3) + "}{"
                    + operatorString.substring(3) + "}")
        } catch (e: Throwable) {
            return ""
        }

    }

    fun getPackageInfo(context: Context): PackageInfo {
        val pm = context.getPackageManager()
        return pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES)
    }

    fun getPackageName(context: Context): String {
        return getPackageInfo(context).packageName
    }

    fun getCountryCode(): String {
        return Locale.getDefault().country;
    }

    fun getTimeZoneOffset(): Int {
        // rawOffset is in milliseconds and leaves out daylight saving time. Integer division drops
        // partial hours, so +5:30 gives 5.
        return TimeZone.getDefault().rawOffset / 3600 / 1000
    }

    fun generateUuid(): String {
        return UUID.randomUUID().toString();
    }

    fun isValidIp(ip: String): Boolean {
        var str =
            "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}"
        val pattern = Pattern.compile(str)
        val matcher = pattern.matcher(ip)
        return matcher.matches()
    }

    /**
     * @return true 表示开启
     */
    fun isWifiConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // A missing Wi-Fi network info counts as not connected.
        return wifiInfo?.isConnected == true
    }

    /**
     * @return true 表示开启
     */
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val allNetworkInfo = connectivityManager.getAllNetworkInfo()
        for (networkInfo in allNetworkInfo) {
            // Returns on the first network found in the CONNECTED state.
            if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }
}
