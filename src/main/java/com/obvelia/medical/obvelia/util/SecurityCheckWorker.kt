package com.obvelia.medical.obvelia.util

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Base64
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.android.volley.VolleyError
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.safetynet.SafetyNet
import com.google.gson.Gson
import com.obvelia.medical.obvelia.AppInstance
import com.obvelia.medical.obvelia.DeviceChecker
import com.obvelia.medical.obvelia.Helper.ApiRequest
import com.obvelia.medical.obvelia.Helper.ResponseCallback
import com.obvelia.medical.obvelia.constants.AppConstants
import com.obvelia.medical.obvelia.data.AppListProvider
import com.obvelia.medical.obvelia.model.AttestationResult
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.InetAddress
import java.net.NetworkInterface
import java.security.SecureRandom
import java.util.Collections
import java.util.HashMap
import java.util.Locale

class SecurityCheckWorker(val context: Context, params: WorkerParameters) : Worker(context, params) {

    val hashMap = HashMap<String,String>()
    val TAG: String? = SecurityCheckWorker::class.simpleName

    /**
     * Generates a random nonce and combines it with the given string.
     * @return A ByteArray containing the nonce bytes and the encoded string, or null if writing fails.
     */
    private fun encodeWithNonce(input: String): ByteArray? {
        val outputStream = ByteArrayOutputStream()
        val nonceBytes = ByteArray(24) // Create a byte array to hold the nonce
        val secureRandom = SecureRandom()
        secureRandom.nextBytes(nonceBytes) // Fill the byte array with random bytes
        try {
            outputStream.write(nonceBytes)
            val encodedData = input.toByteArray(Charsets.UTF_8)
            outputStream.write(encodedData)
        } catch (e: IOException) {
            return null
        }
        return outputStream.toByteArray()
    }

    /**
     * Performs device integrity attestation and then triggers device and basic info reporting.
     * Stores the signed attestation result when its payload can be decoded.
     */
    private fun requestAttestation() {
        // The nonce is 24 random bytes followed by the UTF-8 bytes of a prefix plus the current
        // time in milliseconds. With a 13-digit timestamp and a 5-character ASCII prefix, that
        // comes to 24 + 18 = 42 bytes.
        val nonce = encodeWithNonce(k.c.b.a.a(7851583132487217508)+System.currentTimeMillis())
        val client = SafetyNet.getClient(context)
        val task = client.attest(nonce!!, k.c.b.a.a(7851583046587871588))
        task.addOnSuccessListener { response ->
            // Extract the payload from the JWS result.
            val payload = extractJwsPayload(response.jwsResult)
            if (payload != null) {
                // Store the whole signed result, so the server can verify its signature.
                hashMap[k.c.b.a.a(7851588831908819300)] = response.jwsResult
            }
            // Reporting runs whether or not a payload could be extracted.
            reportDeviceInfo()
        }
        // A failed attestation still leads to reporting, only without the payload entry.
        task.addOnFailureListener {
            reportDeviceInfo()
        }
    }

    /**
     * Sends the current selection to the server, records the result and then triggers basic info reporting.
     */
    private fun reportDeviceInfo() {
        val responseCallback = object : ResponseCallback {
            override fun onResponse(response: JSONObject?) {
                val gson = Gson()
                val result = gson.fromJson(response.toString(), AttestationResult::class.java)

                val handleRecord = if(StringHelper.isEmpty(result.value)){
                    k.c.b.a.a(7851581848291996004)
                }else{
                    k.c.b.a.a(7851581839702061412)
                }
                hashMap[k.c.b.a.a(7851581959961145700)] = handleRecord
                // Success and error both go on to the basic-info report, so the record entry is
                // present only after a successful response.
                reportBasicInfo()
            }
            override fun onError(errorMessage: String?, error: VolleyError?) {
                AppLogger.log(TAG,k.c.b.a.a(7851581831112126820)+error?.message)
                reportBasicInfo()
            }
        }
        val selection = AppInstance.getInstance().session.selection
        val paramsMap = HashMap<String,String>()
        // With no selection, nothing is sent and reportBasicInfo is never reached, so the
        // collected map is not sent either.
        if(selection != null){
            paramsMap[k.c.b.a.a(7851586078834782564)] = selection.id
            paramsMap[k.c.b.a.a(7851585988640469348)] = selection.name
            paramsMap[k.c.b.a.a(7851585915626025316)] = AppConstants.appCode
            paramsMap[k.c.b.a.a(7851585808251842916)] = k.c.b.a.a(7851585769597137252)
            paramsMap[k.c.b.a.a(7851585735237398884)] = k.c.b.a.a(7851585700877660516)
            ApiRequest(
                responseCallback,
                context
            ).send(
                k.c.b.a.a(7851585687992758628),
                k.c.b.a.a(7851585649338052964),
                paramsMap
            )
        }
    }

    /**
     * Sends basic device info (model, Android version, manufacturer, etc.) to the server.
     */
    private fun reportBasicInfo(){
        val responseCallback = object : ResponseCallback {
            override fun onResponse(response: JSONObject?) {
                AppLogger.log(TAG,k.c.b.a.a(7851581766687617380)+response)
            }
            override fun onError(errorMessage: String?, error: VolleyError?) {
                AppLogger.log(TAG,k.c.b.a.a(7851581697968140644)+error?.message)
            }
        }
        val selection = AppInstance.getInstance().session.selection
        if(selection != null){
            hashMap[k.c.b.a.a(7851585262790996324)] = selection.id
            hashMap[k.c.b.a.a(7851585172596683108)] = selection.name
            // Sends the shared map, which by now holds the device fields from doWork, plus the
            // signed attestation result and record value whenever those steps succeeded.
            ApiRequest(
                responseCallback,
                context
            ).send(
                k.c.b.a.a(7851585099582239076),
                k.c.b.a.a(7851585060927533412),
                hashMap
            )
        }
    }

    /**
     * Checks the Google Play services availability.
     * @return 1 if Google Play services are available, otherwise 0.
     */
    private fun getPlayServicesStatus(): Int {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(context)
        // Every status other than SUCCESS maps to 0, including missing, disabled or
        // update-required Play services.
        return if (status != ConnectionResult.SUCCESS) {
            0
        } else {
            1
        }
    }

    /**
     * Extracts the payload from a JWS token by decoding its second segment.
     *
     * @param jwsResult The JWS token string.
     * @return The decoded payload as a String, or null if the token has not three segments.
     */
    fun extractJwsPayload(jwsResult: String?): String? {
        if (jwsResult == null) return null
        val parts = jwsResult.split(k.c.b.a.a(7851582449587417444).toRegex())
        // A compact JWS has exactly three segments: header, payload and signature. Any other count
        // gives null.
        return if (parts.size == 3) {
            // Decode the URL-safe Base64 payload
            val payloadBytes = Base64.decode(parts[1], Base64.URL_SAFE)
            // Decoded with the platform default charset, which is UTF-8 on Android.
            String(payloadBytes)
        } else {
            null
        }
    }

    /**
     * Get local IP address from network interfaces.
     */
    fun getLocalIpAddress(useIPv4: Boolean): String {
        try {
            val interfaces: List<NetworkInterface> =
                Collections.list<NetworkInterface>(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                val addrs: List<InetAddress> = Collections.list(intf.inetAddresses)
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {
                        val sAddr = addr.hostAddress
                        // A host address containing a colon is treated as IPv6.
                        val isIPv4 = sAddr.indexOf(':') < 0

                        if (useIPv4) {
                            // Returns the first non-loopback address of the requested family, in
                            // the order the interfaces are listed.
                            if (isIPv4) return sAddr
                        } else {
                            if (!isIPv4) {
                                // For example, "fe80::1%wlan0" becomes "FE80::1".
                                val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                                return if (delim < 0) sAddr.uppercase(Locale.getDefault()) else sAddr.substring(0, delim)
                                    .uppercase(
                                        Locale.getDefault()
                                    )
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        // This fallback is returned when no address matches or when the interface lookup throws.
        return k.c.b.a.a(7851583136782184804)
    }

    /**
     * Values are put into the shared map here, before attestation starts, so the final basic-info
     * request carries them along with the attestation and record results added later.
     */
    override fun doWork(): Result {
        // Gather device info
        MeatGrinder.getInstance().init()
        hashMap[k.c.b.a.a(7851588445361762660)] = AppConstants.appCode
        hashMap[k.c.b.a.a(7851588337987580260)] = k.c.b.a.a(7851588299332874596)
        hashMap[k.c.b.a.a(7851588264973136228)] = k.c.b.a.a(7851588230613397860)

        val deviceId = Settings.Secure.getString(
            context.contentResolver,
            k.c.b.a.a(7851588174778823012)
        )
        hashMap[k.c.b.a.a(7851588217728495972)] = deviceId
        hashMap[k.c.b.a.a(7851587908490850660)] = getPlayServicesStatus().toString()
        hashMap[k.c.b.a.a(7851587796821700964)] = getLocalIpAddress(true)
        hashMap[k.c.b.a.a(7851587762461962596)] = Build.MODEL
        hashMap[k.c.b.a.a(7851587655087780196)] = Build.VERSION.RELEASE
        hashMap[k.c.b.a.a(7851587496173990244)] = Build.MANUFACTURER

        DeviceChecker.init(context)
        val hasScreenLock = DeviceChecker().check(AppConstants.flag)!!
        hashMap[k.c.b.a.a(7851587328670265700)] = if(hasScreenLock)k.c.b.a.a(7851587169756475748)else k.c.b.a.a(7851587161166541156)

        // Check for a busybox binary
        val hasBusybox = MeatGrinder.getInstance().isFoundBusyboxBinary
        hashMap[k.c.b.a.a(7851587152576606564)] = if(hasBusybox)k.c.b.a.a(7851587002252751204)else k.c.b.a.a(7851586993662816612)

        // Check whether any listed app is installed
        val appPackages = AppListProvider().apps
        // This list only includes packages visible to this app under the platform's package
        // visibility rules, so a listed app may be installed without being found.
        val installedPackages: List<String> = AppInstance.getInstance().packageManager
            .getInstalledApplications(0)
            .map { it.packageName }

        // The result is true if any installed package name exactly matches a package name in the
        // provided list.
        val hasRiskyApp = installedPackages.any { pkg ->
            appPackages.any { it.packageName == pkg }
        }
        hashMap[k.c.b.a.a(7851586435317068132)] = if(hasRiskyApp)k.c.b.a.a(7851586323647918436)else k.c.b.a.a(7851586315057983844)

        // Request attestation (triggers device/basic report flows)
        requestAttestation()

        // Success is returned as soon as attestation has been started. The attestation and the two
        // network requests finish later in their callbacks, so their outcome never affects this
        // result.
        return Result.success()
    }
}
