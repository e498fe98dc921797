/*
 * Callback with a region lookup's error details, region flags and coordinates.
 */
package app.ads4

interface RegionListener {
    fun onRegionChanged(errorCode : Int,errorMsg : String,isInEuRegion : Float,isUnderAgeOfConsent : Float,latitude : Float,longitude : Float)
}
