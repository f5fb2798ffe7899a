// Stand-in for Play services' measurement conditional user property parcel (a name and a value): not served. Carries two strings through a parcel.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzad implements Parcelable {
    public static final Parcelable.Creator<zzad> CREATOR = new Parcelable.Creator<zzad>() {
        @Override
        public zzad createFromParcel(Parcel in) {
            return new zzad(in.readString(), in.readString());
        }

        @Override
        public zzad[] newArray(int size) {
            return new zzad[size];
        }
    };

    public final String name;
    public final String value;

    public zzad(String name, String value) {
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
