package com.quanorio.base_component.bean.bean.event

/**
 * Posted when the handwritten signature has been submitted.
 */
class HandwrittenSignatureEvent
