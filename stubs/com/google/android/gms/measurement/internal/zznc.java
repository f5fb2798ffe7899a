// Stand-in for Play services' measurement user attribute parcel (a name and a value): not served. Carries two strings through a parcel.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zznc implements Parcelable {
    public static final Parcelable.Creator<zznc> CREATOR = new Parcelable.Creator<zznc>() {
        @Override
        public zznc createFromParcel(Parcel in) {
            return new zznc(in.readString(), in.readString());
        }

        @Override
        public zznc[] newArray(int size) {
            return new zznc[size];
        }
    };

    public final String name;
    public final String value;

    public zznc(String name, String value) {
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
