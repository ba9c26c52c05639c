/*
 * Abstract root for models; the fixed serialVersionUID replaces the version Java would otherwise
 * compute for it.
 */
package it.app3.android.ut.adapter;

import java.io.Serializable;

/**
 * Base of the models that an AbstractDto holds; Serializable, so a dto can be serialized.
 */
public abstract class AbstractModel implements Serializable {

	private static final long serialVersionUID = 1L;
}
