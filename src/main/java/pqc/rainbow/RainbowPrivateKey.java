/*
 * Holds a Rainbow private key as two matrix-and-vector pairs, an index array and a list of layers,
 * and exposes it through the java.security PrivateKey contract. equals and hashCode cover the same
 * fields. getEncoded wraps them in a PrivateKeyStructure inside a PrivateKeyEnvelope to give the
 * PKCS#8 form that getFormat names.
 */
package pqc.rainbow;

import com.facebook.appevents.i_2;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

import algorithm.AlgorithmId;
import asn1.JumpPageListener;
import keyinfo.PrivateKeyEnvelope;
import keyspec.PrivateKeyStructure;
import keyspec.RainbowOids;
import layer.RainbowLayer;

/**
 * This class represents a Rainbow private key.
 */
public final class RainbowPrivateKey
		implements PrivateKey {

	private static final long serialVersionUID = 1L;

	public final int[] vinegarIndices;

	public final short[][] matrixA1;
	public final short[] vectorB1;
	public final short[][] matrixA2;
	public final short[] vectorB2;
	public final RainbowLayer[] layers;

	/**
	 * Stores the caller's arrays without copying, so later changes to them show up in this key and
	 * in its encoding.
	 */
	public RainbowPrivateKey(short[][] s1, short[] t1, short[][] s2, short[] t2, int[] sets, RainbowLayer[] layers) {
		this.matrixA1 = s1;
		this.vectorB1 = t1;
		this.matrixA2 = s2;
		this.vectorB2 = t2;

		this.vinegarIndices = sets;
		this.layers = layers;
	}

	@Override
	public boolean equals(Object other) {
		if (other == null || !(other instanceof RainbowPrivateKey)) {
			return false;
		}

		RainbowPrivateKey otherKey = (RainbowPrivateKey) other;
		boolean ret = true;
		ret = ret && i_2.s(matrixA1, otherKey.matrixA1);
		ret = ret && i_2.s(matrixA2, otherKey.matrixA2);
		ret = ret && i_2.r(vectorB1, otherKey.vectorB1);
		ret = ret && i_2.r(vectorB2, otherKey.vectorB2);
		ret = ret && Arrays.equals(vinegarIndices, otherKey.vinegarIndices);

		// Checked before the loop, because indexing otherKey.layers with this key's indices needs
		// equal lengths.
		if (layers.length != otherKey.layers.length) {
			return false;
		}

		for (int i = layers.length - 1; i >= 0; i--) {
			// &= keeps comparing after a mismatch, so the result is true only if every earlier
			// check and every layer matched.
			ret &= layers[i].equals(otherKey.layers[i]);
		}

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
		PrivateKeyStructure key = new PrivateKeyStructure(matrixA1, vectorB1, matrixA2, vectorB2,
				vinegarIndices, layers);
		PrivateKeyEnvelope pki;

		try {
			pki = new PrivateKeyEnvelope(new AlgorithmId(RainbowOids.RAINBOW,
					JumpPageListener.INSTANCE), key, null, null);
			return pki.getEncoded();
		} catch (IOException e) {
			// An encoding failure yields null instead of an exception, so callers of getEncoded
			// must handle null.
			return null;
		}

	}

	@Override
	public String getFormat() {
		return "PKCS#8";
	}

	@Override
	public int hashCode() {
		int hash = 0;
		// Worked start: with 2 layers, hash becomes 0*37+2 = 2, then 2*37 plus the next term, so
		// each field's position in this order affects the result.
		hash = hash * 37 + layers.length;
		hash = hash * 37 + i_2.A(matrixA1);
		hash = hash * 37 + i_2.z(vectorB1);
		hash = hash * 37 + i_2.A(matrixA2);
		hash = hash * 37 + i_2.z(vectorB2);
		hash = hash * 37 + i_2.y(vinegarIndices);

		for (int i = layers.length - 1; i >= 0; i--) {
			// Layers are folded from last to first, the same order in which equals compares them.
			hash = hash * 37 + layers[i].hashCode();
		}

		return hash;
	}

}
