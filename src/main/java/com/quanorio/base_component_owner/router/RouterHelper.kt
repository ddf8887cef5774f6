package com.quanorio.base_component_owner.router

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson

object RouterHelper {

   // Navigate to an activity using ARouter
   fun navigateTo(path: String) {
      ARouter.getInstance().build(path).navigation()
   }

   // Navigate to an activity with an ARouter callback for results
   fun navigateWithCallback(path: String, activity: Activity, callBack: NavigationCallback) {
      ARouter.getInstance().build(path).navigation(activity, callBack)
   }

   // Navigate with parameters to an activity
   fun navigateWithParams(mapParams: HashMap<String, Any>, path: String) {
      ARouter.getInstance().build(path)
         .withSerializable("map_params", mapParams)
         .navigation()
   }


   // Navigate having parameters by json to an activity
   fun navigateWithJsonParams(mapParams: HashMap<String, Any>, path: String) {
      ARouter.getInstance().build(path)
         .withString("map_params", toJson(mapParams))
         .navigation()
   }

   // Navigate to an activity and return the destination object
   fun <T> navigateToObject(path: String): T {
      // T is erased, so a wrong type fails only where the result is used.
      return ARouter.getInstance().build(path).navigation() as T
   }

   fun createMap(size: Int): HashMap<String, Any> {
      return HashMap(size)
   }

   fun <T> getService(service: Class<out T>): T {
      return ARouter.getInstance().navigation(service)
   }


   /**
    * Returns "" for a null map, a missing key or a non-String value.
    */
   fun getStringParam(map: HashMap<*, *>?, key: String): String {
      var result = ""
      if (map != null) {
         result = map[key] as? String ?: ""
      }
      return result
   }

   private fun toJson(map: Map<String, Any>): String {
      return Gson().toJson(map)
   }

   @Suppress("UNCHECKED_CAST")
   private fun fromJson(str: String): Map<String, Any> {
      // Gson reads untyped numbers as Double, so an Int 3 sent through toJson comes back as 3.0.
      return Gson().fromJson(str, Map::class.java) as Map<String, Any>
   }

   @Suppress("UNCHECKED_CAST")
   fun getMapParams(intent: Intent?): Map<String, Any>? {
      if (intent?.hasExtra("map_params") == true) {
         // navigateWithParams puts the map itself (Serializable), navigateWithJsonParams its JSON.
         val extraStrStr = intent.getStringExtra("map_params")
            ?: return intent.getSerializableExtra("map_params") as? Map<String, Any>
         return fromJson(extraStrStr)
      }
      return null
   }
}
