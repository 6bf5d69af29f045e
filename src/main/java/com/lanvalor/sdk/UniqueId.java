/*
 * Parcelable identifier backed by one int and compared by that value. next hands out values from a
 * process-wide counter. writeToParcel and the Parcel constructor move that single int, so an id
 * read back from a Parcel equals the one written.
 */
package com.lanvalor.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicInteger;

public class UniqueId implements Parcelable {
    /**
     * Shared across threads; getAndIncrement gives 0, 1, 2 and so on without handing out the same
     * value twice to concurrent callers.
     */
    private static AtomicInteger counter = new AtomicInteger();
    private int value;

    public UniqueId(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UniqueId uniqueId = (UniqueId) o;

        // equals and hashCode both depend only on value, so two ids holding 7 act as the same map
        // key.
        return value == uniqueId.value;

    }

    @Override
    public int hashCode() {
        return new Integer(value).hashCode();
    }

    /**
     * Reads the single int that writeToParcel wrote.
     */
    protected UniqueId(Parcel in) {
        value = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
    }

    public static UniqueId next() {
        return new UniqueId(counter.getAndIncrement());
    }

    public static final Creator<UniqueId> CREATOR = new Creator<UniqueId>() {
        @Override
        public UniqueId createFromParcel(Parcel in) {
            return new UniqueId(in);
        }

        @Override
        public UniqueId[] newArray(int size) {
            return new UniqueId[size];
        }
    };
}
