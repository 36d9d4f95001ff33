package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse

/**
 * ResponseList is nullable, so callers must handle null as well as an empty list.
 */
class LeerLosReintegrosResponse (val ResponseList: List<ReintegrosPasajeros>?, statusCode:Int, Message:String) : ApiResponse(statusCode, Message)
