/*
 * Holds a Rainbow public key as a variable count, two coefficient matrices and a vector, and
 * exposes it through the java.security PublicKey contract. equals checks the count and the first
 * matrix, then compares copies of the other key's remaining arrays. hashCode folds the same four
 * fields. getEncoded writes an algorithm identifier and a bit string of the PublicKeyStructure as
 * one encoded sequence.
 */
package pqc.rainbow;

import com.facebook.appevents.i_2;

import java.io.ByteArrayOutputStream;
import java.security.PublicKey;

import algorithm.AlgorithmId;
import asn1.EncodedSequence;
import asn1.JumpPageListener;
import asn1.KeyBitString;
import asn1.PageNumberHandler;

import keyspec.PublicKeyStructure;
import keyspec.RainbowOids;

/**
 * This class represents a Rainbow public key.
 */
public final class RainbowPublicKey
		implements PublicKey {

	private static final long serialVersionUID = 1L;

	public final int variableCount;
	public final short[][] matrixP1;
	public final short[][] matrixP2;
	public final short[] vectorP3;

	/**
	 * Stores the caller's arrays without copying, so later changes to them show up in this key.
	 */
	public RainbowPublicKey(int variableCount, short[][] matrixP1, short[][] matrixP2, short[] vectorP3) {
		this.variableCount = variableCount;
		this.matrixP1 = matrixP1;
		this.matrixP2 = matrixP2;
		this.vectorP3 = vectorP3;
	}


	@Override
	public boolean equals(Object other) {
		if (other == null || !(other instanceof RainbowPublicKey)) {
			return false;
		}

		RainbowPublicKey otherKey = (RainbowPublicKey) other;
		// A count mismatch returns before any array is compared or copied.
		if (variableCount != otherKey.variableCount)
			return false;
		if (!i_2.s(matrixP1, otherKey.matrixP1))
			return false;

		// compare against copies of the other key's coefficients
		short[][] otherP2 = new short[otherKey.matrixP2.length][];
		for (int i = 0; i != otherP2.length; i++) {
			short[] row = otherKey.matrixP2[i];
			// Null rows stay null in the copy, so the row comparison still sees them.
			otherP2[i] = row != null ? row.clone() : null;
		}
		short[] otherP3 = otherKey.vectorP3 != null ? otherKey.vectorP3.clone() : null;

		boolean ret = true;
		ret = ret && i_2.s(matrixP2, otherP2);
		ret = ret && i_2.r(vectorP3, otherP3);

		return ret;
	}

	@Override
	public String getAlgorithm() {
		return "Rainbow";
	}

	/**
	 * @return the encoded key.
	 */
	@Override
	public byte[] getEncoded() {
		// Construct an ASN.1 encoded form of the object.
		PublicKeyStructure key = new PublicKeyStructure(variableCount, matrixP1, matrixP2, vectorP3);
		KeyBitString pki;

		AlgorithmId algDetails = new AlgorithmId(RainbowOids.RAINBOW, JumpPageListener.INSTANCE);

		try {
			pki = new KeyBitString(key);

			ByteArrayOutputStream bOut = new ByteArrayOutputStream();
			PageNumberHandler seq = new PageNumberHandler(2);

			// The algorithm identifier comes before the key bit string; this pair forms the X.509
			// SubjectPublicKeyInfo layout that getFormat reports.
			seq.add(algDetails);
			seq.add(pki);

			new EncodedSequence(seq).writeTo(bOut);

			return bOut.toByteArray();
		} catch (Exception e) {
			// Any failure while building or writing the sequence yields null instead of throwing.
			return null;
		}

	}

	@Override
	public String getFormat() {
		return "X.509";
	}

	@Override
	public int hashCode() {
		int hash = 0;
		// Worked start: a variableCount of 5 gives 5, then 5*37 = 185 plus the first matrix term,
		// and so on for each field.
		hash = hash * 37 + variableCount;
		hash = hash * 37 + i_2.A(matrixP1);
		hash = hash * 37 + i_2.A(matrixP2);
		hash = hash * 37 + i_2.z(vectorP3);

		return hash;
	}

}
