/*
 * Static wrappers that construct Android credential and topics types, or set a single builder
 * field, so callers reach these platform APIs through plain method calls. No state is shared, no
 * call depends on another, and three methods have empty bodies.
 */
package gardeza;

import android.adservices.topics.GetTopicsRequest;
import android.content.pm.SigningInfo;
import android.credentials.ClearCredentialStateException;
import android.credentials.CreateCredentialException;
import android.credentials.GetCredentialException;
import android.os.Bundle;
import android.service.credentials.BeginCreateCredentialRequest;
import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.CallingAppInfo;
import android.service.credentials.CreateEntry;
import android.service.credentials.RemoteEntry;

public abstract class CredentialHelpers {
  public static void noOpFirst() {
  }

  /**
   * Each exception factory passes its two strings unchanged to the platform constructor and
   * returns the new exception rather than throwing it.
   */
  public static ClearCredentialStateException createClearCredentialException(String errorCode, String errorMessage) {
    return new ClearCredentialStateException(errorCode, errorMessage);
  }

  public static CreateCredentialException createCreateCredentialException(String errorCode, String errorMessage) {
    return new CreateCredentialException(errorCode, errorMessage);
  }

  public static GetCredentialException createGetCredentialException(String errorCode, String errorMessage) {
    return new GetCredentialException(errorCode, errorMessage);
  }

  /**
   * All three arguments go straight into the request; createCallingAppInfo can supply the last
   * one.
   */
  public static BeginCreateCredentialRequest createBeginCreateCredentialRequest(String callingPackage, Bundle requestData, CallingAppInfo callingAppInfo) {
    return new BeginCreateCredentialRequest(callingPackage, requestData, callingAppInfo);
  }

  public static CallingAppInfo createCallingAppInfo(String packageName, SigningInfo signingInfo, String origin) {
    return new CallingAppInfo(packageName, signingInfo, origin);
  }

  public static void noOpThird() {
  }

  public static void setAdsSdkName(GetTopicsRequest.Builder builder) {
    // The builder is changed in place with a fixed SDK name string; nothing is returned, so the
    // caller keeps using its own builder.
    builder.setAdsSdkName("com.fyber.inneractive.sdk");
  }

  /**
   * addCreateEntry adds an entry to the builder, while setRemoteCreateEntry sets the single remote
   * entry; both change the builder in place.
   */
  public static void addCreateEntry(BeginCreateCredentialResponse.Builder builder, CreateEntry entry) {
    builder.addCreateEntry(entry);
  }

  public static void setRemoteCreateEntry(BeginCreateCredentialResponse.Builder builder, RemoteEntry entry) {
    builder.setRemoteCreateEntry(entry);
  }

  public static void noOpSecond() {
  }
}
