/*
 * Metadata entry holding a latitude and longitude. The constructor checks that they lie within
 * -90..90 and -180..180 and passes the result to br2.o with its message; NaN fails every
 * comparison and so fails the check. The entry adds nothing to a MetadataBuilder, and its tag-info
 * and raw-bytes accessors return null.
 */
package unnamed;

public final class LatLngPoint implements MetadataEntry {

    public final float latitude;
    public final float longitude;

    public LatLngPoint(float latitude, float longitude) {
        br2.o("Invalid latitude or longitude", latitude >= -90.0f && latitude <= 90.0f && longitude >= -180.0f && longitude <= 180.0f);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Format getTagInfo() { return null; }

    @Override
    public byte[] getRawBytes() {
        return null;
    }

    @Override
    public void applyTo(MetadataBuilder out) { }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LatLngPoint.class != obj.getClass()) {
            return false;
        }
        LatLngPoint point = (LatLngPoint) obj;
        return this.latitude == point.latitude && this.longitude == point.longitude;
    }

    @Override
    public int hashCode() {
        // Seeds with 527, which is 17 * 31. For (0, 0) both float hashes are 0, which gives 31 *
        // 527 = 16337.
        int hash = Float.valueOf(latitude).hashCode();
        return (31 * (527 + hash)) + Float.valueOf(longitude).hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("");
        sb.append("xyz: latitude=").append(latitude).append(", longitude=").append(longitude);
        return sb.toString();
    }
}
