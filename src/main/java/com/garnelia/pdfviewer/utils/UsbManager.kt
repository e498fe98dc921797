/*
 * Listens for USB device attach broadcasts and writes each attached device's identifiers,
 * interfaces and endpoints to the debug log. One shared instance is built from the application
 * context and handed out by getInstance. registerReceiver creates and registers a broadcast
 * receiver, and unregisterReceiver removes it again, so the two calls are meant to be paired. A
 * second registerReceiver without an unregister in between replaces the stored reference, so only
 * the latest receiver can be unregistered later.
 */
package com.garnelia.pdfviewer.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.util.Log
import com.garnelia.pdfviewer.MainApplication
import java.io.File

class UsbManager(private val context: Context) {
    private val TAG = "USBManager"
    /**
     * Holds the receiver between registerReceiver and unregisterReceiver; null means this instance
     * has none registered.
     */
    private var receiver: BroadcastReceiver? = null

    companion object {
        const val USB_URI = "usb://"
        /**
         * Built when the companion object is first used, so MainApplication.getInstance() must
         * already return the application by then; the application context is kept rather than any
         * screen's context.
         */
        private val INSTANCE = UsbManager(MainApplication.getInstance().applicationContext)

        fun getInstance(): UsbManager {
            return INSTANCE
        }

    }


    fun registerReceiver() {
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    android.hardware.usb.UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                        // If the broadcast carries no device extra, nothing is logged.
                        intent.getParcelableExtra<UsbDevice>(android.hardware.usb.UsbManager.EXTRA_DEVICE)?.let {
                            logDeviceInfo(it)
                        }
                    }
                    Intent.ACTION_MEDIA_UNMOUNTED, Intent.ACTION_MEDIA_BAD_REMOVAL -> {
                        // The path of the removed volume is read but not handled
                        intent.data?.path
                    }
                }
            }
        }

        // The filter lists attach and detach; detach broadcasts reach onReceive but match no
        // branch of the when, so they have no effect.
        val filter = IntentFilter().apply {
            addAction(android.hardware.usb.UsbManager.ACTION_USB_DEVICE_ATTACHED)
            addAction(android.hardware.usb.UsbManager.ACTION_USB_DEVICE_DETACHED)
        }

        context.registerReceiver(receiver, filter)
    }

    private fun logDeviceInfo(device: UsbDevice) {
        val deviceId = device.deviceId.toString()
        val vendorId = device.vendorId.toString()
        val productId = device.productId.toString()
        val deviceName = device.deviceName // Explicitly calling getDeviceName()

        Log.d(TAG, "Device ID: $deviceId")
        Log.d(TAG, "Vendor ID: $vendorId")
        Log.d(TAG, "Product ID: $productId")
        Log.d(TAG, "Device Name: $deviceName")

        val interfaceCount = device.interfaceCount
        Log.d(TAG, "Interface Count: $interfaceCount")

        // Interfaces are indexed from 0 until interfaceCount; a device with zero interfaces logs
        // only the count line.
        for (i in 0 until interfaceCount) {
            val usbInterface = device.getInterface(i)
            val interfaceId = usbInterface.id.toString()
            val interfaceClass = usbInterface.interfaceClass.toString()
            val interfaceSubclass = usbInterface.interfaceSubclass.toString()
            val interfaceProtocol = usbInterface.interfaceProtocol.toString()

            Log.d(TAG, "Interface $i ID: $interfaceId")
            Log.d(TAG, "Interface $i Class: $interfaceClass")
            Log.d(TAG, "Interface $i Subclass: $interfaceSubclass")
            Log.d(TAG, "Interface $i Protocol: $interfaceProtocol")

            val endpointCount = usbInterface.endpointCount
            Log.d(TAG, "Endpoint Count: $endpointCount")

            for (j in 0 until endpointCount) {
                val endpoint = usbInterface.getEndpoint(j)
                val endpointAddress = endpoint.address.toString()
                // Turns the transfer-type constant into a readable label; any value outside the
                // four known constants is logged as Unknown.
                val endpointType = when (endpoint.type) {
                    android.hardware.usb.UsbConstants.USB_ENDPOINT_XFER_BULK -> "Bulk"
                    android.hardware.usb.UsbConstants.USB_ENDPOINT_XFER_CONTROL -> "Control"
                    android.hardware.usb.UsbConstants.USB_ENDPOINT_XFER_INT -> "Interrupt"
                    android.hardware.usb.UsbConstants.USB_ENDPOINT_XFER_ISOC -> "Isochronous"
                    else -> "Unknown"
                }

                Log.d(TAG, "Endpoint $j Address: $endpointAddress")
                Log.d(TAG, "Endpoint $j Type: $endpointType")
            }
        }

    }

    private fun handleUSBContent(path: String) {
        //处理Usb设备

        val file = File(path)
        // Returns quietly when the path does not exist or names a regular file, so only existing
        // directories reach the log.
        if (!file.exists() || !file.isDirectory) {
            return
        }
        Log.d(TAG, "handleUSBContent:$path")
    }


    fun unregisterReceiver() {
        // Does nothing when no receiver is stored; clearing the field afterwards makes a repeated
        // call a no-op instead of a second unregister.
        receiver?.let {
            context.unregisterReceiver(it)
            receiver = null
        }
    }

    fun release() {

    }

}
