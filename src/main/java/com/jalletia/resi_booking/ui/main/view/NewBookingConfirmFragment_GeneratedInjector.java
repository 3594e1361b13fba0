package com.jalletia.resi_booking.ui.main.view;

/** The fragment component's injection of NewBookingConfirmFragment (written by hand in the form Hilt generates). */
public interface NewBookingConfirmFragment_GeneratedInjector {
  void injectNewBookingConfirmFragment(NewBookingConfirmFragment newBookingConfirmFragment);
}
