package fr.pcsoft.wdjava.database.hf;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * A client/server connection: provider, server "host:port", database, user and password. It is reached through H2's
 * TCP protocol (jdbc:h2:tcp://host:port/database), and opens only when that server accepts those credentials.
 */
public class WDHF_Connexion extends WDObjet {
	private final String nom;
	private String provider = "", serveur = "", base = "", utilisateur = "", motDePasse = "";
	private Connection jdbc;

	public WDHF_Connexion(String nom) {
		this.nom = nom;
	}

	public String getNom() {
		return nom;
	}

	@Override
	public void setProp(EWDPropriete prop, WDObjet valeur) {
		String v = valeur.getString();
		switch (prop) {
			case PROP_PROVIDER -> provider = v;
			case PROP_SERVEUR -> serveur = v;
			case PROP_BASEDEDONNEES -> base = v;
			case PROP_UTILISATEUR -> utilisateur = v;
			case PROP_MOTDEPASSE -> motDePasse = v;
			default -> super.setProp(prop, valeur);
		}
	}

	@Override
	public WDObjet getProp(EWDPropriete prop) {
		return switch (prop) {
			case PROP_PROVIDER -> new WDChaineU(provider);
			case PROP_SERVEUR -> new WDChaineU(serveur);
			case PROP_BASEDEDONNEES -> new WDChaineU(base);
			case PROP_UTILISATEUR -> new WDChaineU(utilisateur);
			case PROP_MOTDEPASSE -> new WDChaineU(motDePasse);
			default -> super.getProp(prop);
		};
	}

	/** Opens the connection with its current properties; false when the server does not answer or refuses them. */
	public synchronized boolean ouvrir() {
		fermer();
		Properties p = new Properties();
		p.setProperty("user", utilisateur);
		p.setProperty("password", motDePasse);
		try {
			jdbc = new org.h2.Driver().connect("jdbc:h2:tcp://" + serveur + "/" + base, p);
		} catch (SQLException e) {
			jdbc = null;
		}
		if (jdbc != null)
			WDContexteHF.ouvertes.add(this);
		return jdbc != null;
	}

	public synchronized void fermer() {
		WDContexteHF.ouvertes.remove(this);
		try {
			if (jdbc != null)
				jdbc.close();
		} catch (SQLException e) {
			// already gone
		}
		jdbc = null;
	}

	/** The open JDBC connection; a connection not open yet is opened on this first access. */
	synchronized Connection getJDBC() {
		if (jdbc == null && !ouvrir())
			throw WDContexteHF.erreur(null, "HF_CONNEXION_IMPOSSIBLE", nom, serveur);
		return jdbc;
	}
}
