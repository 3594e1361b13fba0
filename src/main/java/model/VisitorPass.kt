package model

/** A unit's visitor QR pass: the code visitors show at the gate, valid until [validTo] (epoch ms). */
class VisitorPass(val qrCode: String = "", val validTo: Long = 0)
