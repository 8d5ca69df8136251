// Stand-in for the Facebook SDK's OidcSecurityUtil.
package com.facebook.internal.security;

public final class OidcSecurityUtil {
}
