package com.galvitix.electroserver5.client.extensions.api.value;

import java.io.Serializable;

/**
 * The library's own number value, held as a double.
 */
public class Number implements Serializable {

   /**
    * Whole numbers above 2^53 lose precision as a double.
    */
   private double value;

   public Number(double value) {
      this.value = value;
   }

   public double getValue() {
      return value;
   }
}
