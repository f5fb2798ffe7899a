// Stand-in for Play services' measurement trigger URI parcel (a URI in field e and its source): not served. Carries two strings through a parcel.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzmh implements Parcelable {
    public static final Parcelable.Creator<zzmh> CREATOR = new Parcelable.Creator<zzmh>() {
        @Override
        public zzmh createFromParcel(Parcel in) {
            return new zzmh(in.readString(), in.readString());
        }

        @Override
        public zzmh[] newArray(int size) {
            return new zzmh[size];
        }
    };

    public final String e;
    public final String source;

    public zzmh(String e, String source) {
        this.e = e;
        this.source = source;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(e);
        out.writeString(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
