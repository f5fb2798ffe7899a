// Stand-in for Play services' measurement event parcel (an event name and its parameters): not served. Carries two strings through a parcel.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzbg implements Parcelable {
    public static final Parcelable.Creator<zzbg> CREATOR = new Parcelable.Creator<zzbg>() {
        @Override
        public zzbg createFromParcel(Parcel in) {
            return new zzbg(in.readString(), in.readString());
        }

        @Override
        public zzbg[] newArray(int size) {
            return new zzbg[size];
        }
    };

    public final String name;
    public final String value;

    public zzbg(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
