package com.zenneto.zenneto.utiles

/**
 * Implemented by the activities that host an ACInputLocation: the view asks for the location
 * permission and picks the place through the activity's InputLocationHelper.
 */
interface ILocationInputListener {
    fun getLocationHelper(): InputLocationHelper
}
