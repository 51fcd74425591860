/*
 * Media SKU that uses SkuImpl's registered properties and accessors without additions.
 */
package com.ralberex.commerce.domain_V2.domain.simpleimpl;

import com.ralberex.commerce.domain_V2.domain.MediaSku;

public class MediaSkuImpl extends SkuImpl implements MediaSku {

}
