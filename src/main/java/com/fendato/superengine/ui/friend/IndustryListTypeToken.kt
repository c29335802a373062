/*
 * Supplies Gson with the full List<IndustryInfo> type for parsing industry lists.
 */
package com.fendato.superengine.ui.friend

import com.fendato.superengine.entity.IndustryInfo
import com.google.gson.reflect.TypeToken

class IndustryListTypeToken : TypeToken<List<IndustryInfo>>()
