// Stand-in for Play services' API call status: an outcome carried by failures.
package com.google.android.gms.common.api;

public final class Status {
}
