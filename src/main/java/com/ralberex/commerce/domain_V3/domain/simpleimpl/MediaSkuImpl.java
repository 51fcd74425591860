/*
 * Concrete media SKU whose state and behaviour all come from SkuImpl.
 */
package com.ralberex.commerce.domain_V3.domain.simpleimpl;

import com.ralberex.commerce.domain_V3.domain.MediaSku;

public class MediaSkuImpl extends SkuImpl implements MediaSku {
}
