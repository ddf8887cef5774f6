/*
 * Declares a class with no body, members or constructor parameters.
 */
package com.quanorio.base_ocr.net

class OcrNetHelper
