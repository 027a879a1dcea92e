// Stand-in for TopOn's ATSplashAdExtraInfo: extra facts about how a splash ended (the stand-in has none to add).
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
