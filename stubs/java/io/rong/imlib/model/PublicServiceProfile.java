// Stand-in for the RongCloud IMLib model of the same name: a public service account (none exist here).
package io.rong.imlib.model;

public class PublicServiceProfile {
}
