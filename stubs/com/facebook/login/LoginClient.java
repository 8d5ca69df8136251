// Stand-in for the Facebook SDK's LoginClient.
package com.facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginClient {
    /** Receives a login outcome. */
    public interface OnCompletedListener {
        void onCompleted(Result outcome);
    }

    /** A login outcome. */
    public static class Result implements Parcelable {
        public final Code code;

        public Result(Code code) {
            this.code = code;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the code's name is parcelled here, while the SDK's Result also writes its
            // token, error and request.
            dest.writeString(code.name());
        }

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                return new Result(Code.valueOf(in.readString()));
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public enum Code {
            SUCCESS, CANCEL, ERROR
        }
    }
}
