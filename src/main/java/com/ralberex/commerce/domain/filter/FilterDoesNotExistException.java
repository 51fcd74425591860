/*
 * DomainException subtype with no state of its own; its four constructors pass message and cause
 * unchanged to the parent constructors of the same shape.
 */
package com.ralberex.commerce.domain.filter;

import com.ralberex.commerce.domain.DomainException;

public class FilterDoesNotExistException extends DomainException {
   public FilterDoesNotExistException() {
   }

   public FilterDoesNotExistException(String message) {
      super(message);
   }

   public FilterDoesNotExistException(String message, Throwable cause) {
      super(message, cause);
   }

   public FilterDoesNotExistException(Throwable cause) {
      super(cause);
   }
}
