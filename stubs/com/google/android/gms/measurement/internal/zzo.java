// Stand-in for Play services' measurement AppMetadata parcel (not served): the fields in the
// order AppMetadataCreator reads them, written in the SafeParcel layout under the same ids.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import app.measurement.AppMetadataCreator;

@SuppressWarnings("unchecked")
public final class zzo implements Parcelable {
    public static final Parcelable.Creator<zzo> CREATOR = new AppMetadataCreator();

    public final String s2, s3, s4, s5, s8, s12, s19, s24, s25, s26, s27, s31;
    public final long l6, l7, l11, l13, l14, l22, l29, l34;
    public final boolean b9, b10, b16, b18, b28;
    public final int i15, i30, i32;
    public final Boolean o21;
    public final List<String> list23;

    public zzo(String s2, String s3, String s4, String s5, long l6, long l7, String s8, boolean b9,
               boolean b10, long l11, String s12, long l13, long l14, int i15, boolean b16,
               boolean b18, String s19, Boolean o21, long l22, List<String> list23, String s24,
               String s25, String s26, String s27, boolean b28, long l29, int i30, String s31,
               int i32, long l34) {
        this.s2 = s2; this.s3 = s3; this.s4 = s4; this.s5 = s5; this.l6 = l6; this.l7 = l7;
        this.s8 = s8; this.b9 = b9; this.b10 = b10; this.l11 = l11; this.s12 = s12; this.l13 = l13;
        this.l14 = l14; this.i15 = i15; this.b16 = b16; this.b18 = b18; this.s19 = s19;
        this.o21 = o21; this.l22 = l22; this.list23 = list23; this.s24 = s24; this.s25 = s25;
        this.s26 = s26; this.s27 = s27; this.b28 = b28; this.l29 = l29; this.i30 = i30;
        this.s31 = s31; this.i32 = i32; this.l34 = l34;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, s2, false);
        SafeParcelWriter.writeString(out, 3, s3, false);
        SafeParcelWriter.writeString(out, 4, s4, false);
        SafeParcelWriter.writeString(out, 5, s5, false);
        SafeParcelWriter.writeLong(out, 6, l6);
        SafeParcelWriter.writeLong(out, 7, l7);
        SafeParcelWriter.writeString(out, 8, s8, false);
        SafeParcelWriter.writeBoolean(out, 9, b9);
        SafeParcelWriter.writeBoolean(out, 10, b10);
        SafeParcelWriter.writeLong(out, 11, l11);
        SafeParcelWriter.writeString(out, 12, s12, false);
        SafeParcelWriter.writeLong(out, 13, l13);
        SafeParcelWriter.writeLong(out, 14, l14);
        SafeParcelWriter.writeInt(out, 15, i15);
        SafeParcelWriter.writeBoolean(out, 16, b16);
        SafeParcelWriter.writeBoolean(out, 18, b18);
        SafeParcelWriter.writeString(out, 19, s19, false);
        SafeParcelWriter.writeBooleanObject(out, 21, o21, false);
        SafeParcelWriter.writeLong(out, 22, l22);
        SafeParcelWriter.writeStringList(out, 23, list23, false);
        SafeParcelWriter.writeString(out, 24, s24, false);
        SafeParcelWriter.writeString(out, 25, s25, false);
        SafeParcelWriter.writeString(out, 26, s26, false);
        SafeParcelWriter.writeString(out, 27, s27, false);
        SafeParcelWriter.writeBoolean(out, 28, b28);
        SafeParcelWriter.writeLong(out, 29, l29);
        SafeParcelWriter.writeInt(out, 30, i30);
        SafeParcelWriter.writeString(out, 31, s31, false);
        SafeParcelWriter.writeInt(out, 32, i32);
        SafeParcelWriter.writeLong(out, 34, l34);
        SafeParcelWriter.finishObjectHeader(out, header);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
