/*
 * Gallery kinds, each tied to the string that launching intents carry under "galleryType". A
 * static map built from those strings turns an intent extra back into a constant, and lookup
 * throws on any string it does not hold.
 */
package com.ralberex.scenes.gallery;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum GalleryDataSourceType {

      PROGRESS_PHOTO_GALLERY("progressPhotoGallery"),
      SHOW_EXERCISE_IMAGE_GALLERY("showExerciseImageGallery"),
      GALLERY_PHOTO_GALLERY("galleryPhotoGallery"),
      PROFILE_PHOTO_GALLERY("profilePhotoGallery");

      private static final Map<String, GalleryDataSourceType> lookup = new HashMap<String, GalleryDataSourceType>();

      /**
       * Runs once, when the class loads, after every constant exists, so each constant's string is
       * already set when the map is filled.
       */
      static
      {
          for (GalleryDataSourceType returnCode : EnumSet.allOf(GalleryDataSourceType.class))
              lookup.put(returnCode.getValue(), returnCode);
      }

      private String value;

      public String getValue() {
          return value;
      }

      GalleryDataSourceType(String value) {
          this.value = value;
      }

      /**
       * Matching is exact and case-sensitive: "progressPhotoGallery" gives PROGRESS_PHOTO_GALLERY,
       * while "ProgressPhotoGallery" or null throws UnknownGalleryDataSourceTypeException.
       */
      public static GalleryDataSourceType lookup(String baseActivityMessage) throws UnknownGalleryDataSourceTypeException {
          if(!lookup.containsKey(baseActivityMessage)) {
              throw (new UnknownGalleryDataSourceTypeException());
          }
          return lookup.get(baseActivityMessage);
      }
}
