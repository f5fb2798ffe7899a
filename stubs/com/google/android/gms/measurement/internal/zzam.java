// Stand-in for Play services' measurement session data result (a name and a value): not served. Carries two strings through a parcel.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzam implements Parcelable {
    public static final Parcelable.Creator<zzam> CREATOR = new Parcelable.Creator<zzam>() {
        @Override
        public zzam createFromParcel(Parcel in) {
            return new zzam(in.readString(), in.readString());
        }

        @Override
        public zzam[] newArray(int size) {
            return new zzam[size];
        }
    };

    public final String name;
    public final String value;

    public zzam(String name, String value) {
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
