/*
 * Stand-in for an ad banner service's view, which no package registry serves. The menu only
 * declares a field of this type; the stand-in shows no ad.
 */
package com.google.ads;

public class AdView {
}
