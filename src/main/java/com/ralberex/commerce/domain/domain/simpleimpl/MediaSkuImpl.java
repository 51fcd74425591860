/*
 * A media SKU that adds nothing to SkuImpl: no fields, property names or constructors.
 */
package com.ralberex.commerce.domain.domain.simpleimpl;

import com.ralberex.commerce.domain.domain.MediaSku;

public class MediaSkuImpl extends SkuImpl implements MediaSku {

}
