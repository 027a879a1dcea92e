package com.xy.intact.networds.responses;

/**
 * Share info of a video, handed on to SharePopup.
 */
public class ShareResponse {
}
