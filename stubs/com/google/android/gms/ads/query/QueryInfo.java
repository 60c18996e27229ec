// Stand-in for Google Mobile Ads' QueryInfo: the query signals a request is built from.
package com.google.android.gms.ads.query;

/**
 * Lacks the SDK's generate and getQuery.
 */
public class QueryInfo {
}
