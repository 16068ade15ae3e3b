// Stand-in for the maker's ad SDK splash ad info: a type only.
package com.snmi.sdk;

public class SplashADInfo {
}
