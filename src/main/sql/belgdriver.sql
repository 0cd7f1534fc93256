-- The app's bundled database. build/resources.sh runs it through sqlite3 into the asset
-- belgdriver.sql, which DataHelper copies on first start. Tables and columns follow
-- DataBaseContract. RIGHTANSWER holds the right letters (a to d); IMAG is NULL for no picture,
-- '' for noimage.jpg, else the name of an asset <IMAG>.jpg.
PRAGMA user_version = 1;

-- Exams: CAT is the exam number.
CREATE TABLE QUESTIONS (ID INTEGER PRIMARY KEY, IMAG TEXT, QUESTION TEXT NOT NULL,
    ANSWER1 TEXT NOT NULL, ANSWER2 TEXT NOT NULL, ANSWER3 TEXT NOT NULL, ANSWER4 TEXT NOT NULL,
    RIGHTANSWER TEXT NOT NULL, EXP TEXT, CAT INTEGER NOT NULL);

-- Theory topics: CAT is the topic, CATSUB the test within it.
CREATE TABLE TEST (ID INTEGER PRIMARY KEY, IMAG TEXT, QUESTION TEXT NOT NULL,
    ANSWER1 TEXT NOT NULL, ANSWER2 TEXT NOT NULL, ANSWER3 TEXT NOT NULL, ANSWER4 TEXT NOT NULL,
    RIGHTANSWER TEXT NOT NULL, EXP TEXT, CAT INTEGER NOT NULL, CATSUB INTEGER NOT NULL);

CREATE TABLE TESTCat (ID INTEGER PRIMARY KEY, Name TEXT NOT NULL, NUMBER INTEGER NOT NULL);

-- Image names a drawable.
CREATE TABLE Categorie (ID INTEGER PRIMARY KEY, Name TEXT NOT NULL, Image TEXT NOT NULL);

-- NAME names the sign's drawable, DESC is its description, CATEGORIE the Categorie ID.
CREATE TABLE FLAGS (ID INTEGER PRIMARY KEY, NAME TEXT NOT NULL, "DESC" TEXT NOT NULL,
    CATEGORIE INTEGER NOT NULL);

INSERT INTO QUESTIONS VALUES
(1, 'feu', 'Le feu passe à l''orange fixe. Que faites-vous ?', 'Je m''arrête, sauf si je suis trop près pour m''arrêter en sécurité', 'J''accélère pour passer', 'Je continue sans rien changer', '', 'a', 'Le feu orange fixe impose l''arrêt, sauf si le conducteur en est si près qu''il ne peut plus s''arrêter dans des conditions de sécurité suffisantes.', 1),
(2, NULL, 'Quelle est la vitesse maximale en agglomération, sauf signalisation contraire ?', '30 km/h', '50 km/h', '70 km/h', '90 km/h', 'b', 'En agglomération, la vitesse est limitée à 50 km/h, sauf signalisation contraire.', 1),
(3, '', 'Quels documents devez-vous pouvoir présenter lors d''un contrôle ?', 'Le permis de conduire', 'Le certificat d''immatriculation', 'La facture d''achat du véhicule', 'Le certificat d''assurance', 'abd', 'Le conducteur doit avoir sur lui son permis, le certificat d''immatriculation et le certificat d''assurance du véhicule.', 2),
(4, NULL, 'Sur autoroute, la vitesse minimale autorisée est de :', '50 km/h', '70 km/h', '', '', 'b', '', 2),
(5, 'carrefour', 'À ce carrefour sans signalisation, qui a la priorité ?', 'Le véhicule venant de droite', 'Le véhicule venant de gauche', 'Le plus gros véhicule', '', 'a', 'Sans signalisation, la priorité de droite s''applique.', 3),
(6, NULL, 'Le taux d''alcool maximal autorisé pour un conducteur ordinaire est de :', '0,2 g/l', '0,5 g/l', '0,8 g/l', '', 'b', 'La limite légale est de 0,5 gramme par litre de sang (0,22 mg/l d''air expiré).', 3),
(7, NULL, 'Hors agglomération en Wallonie, sur une route ordinaire, la vitesse maximale est de :', '70 km/h', '90 km/h', '120 km/h', '', 'b', 'En Wallonie et à Bruxelles, elle est de 90 km/h ; en Flandre, de 70 km/h.', 4),
(8, 'pieton', 'Un piéton s''engage sur le passage pour piétons. Vous devez :', 'Klaxonner pour l''avertir', 'Le laisser traverser', 'Ralentir et m''arrêter si nécessaire', 'Le contourner par la gauche', 'bc', 'Le conducteur doit laisser traverser le piéton engagé ou sur le point de s''engager, et s''arrêter si nécessaire.', 4),
(9, NULL, 'Quand devez-vous allumer les feux de croisement ?', 'La nuit', 'Quand la visibilité est inférieure à 200 mètres', 'En plein soleil', '', 'ab', '', 5),
(10, NULL, 'Le téléphone tenu en main en conduisant est :', 'Autorisé à l''arrêt dans un embouteillage', 'Interdit', '', '', 'b', 'Tenir son téléphone en main est interdit dès que le véhicule est en circulation, même à l''arrêt dans un embouteillage.', 5),
(11, '', 'Que signifie une ligne blanche continue au milieu de la chaussée ?', 'Je peux la franchir pour dépasser', 'Il est interdit de la franchir', 'Je peux la chevaucher', '', 'b', 'La ligne continue ne peut être ni franchie ni chevauchée.', 6),
(12, NULL, 'Qui doit porter la ceinture de sécurité ?', 'Le conducteur', 'Les passagers avant', 'Les passagers arrière', 'Seulement sur autoroute', 'abc', 'Le conducteur et tous les passagers doivent porter la ceinture là où elle est installée.', 6),
(13, NULL, 'À quelle distance d''un passage pour piétons le stationnement est-il interdit ?', 'À moins de 3 mètres', 'À moins de 5 mètres', 'À moins de 20 mètres', '', 'b', 'Il est interdit de stationner à moins de 5 mètres en deçà d''un passage pour piétons.', 7),
(14, 'feu', 'Un agent fait signe d''avancer alors que le feu est rouge. Vous :', 'Attendez le vert', 'Obéissez à l''agent', '', '', 'b', 'Les injonctions des agents priment sur les feux et les signaux.', 7),
(15, NULL, 'Sur autoroute, la vitesse maximale pour une voiture est de :', '100 km/h', '120 km/h', '130 km/h', '', 'b', 'Sur autoroute, les voitures peuvent rouler à 120 km/h au plus.', 8),
(16, NULL, 'Par où dépasse-t-on en règle générale ?', 'Par la gauche', 'Par la droite', '', '', 'a', '', 8),
(17, '', 'Que devez-vous faire à l''approche d''un bus scolaire arrêté, feux clignotants ?', 'Ralentir', 'Être prêt à m''arrêter', 'Klaxonner', 'Accélérer', 'ab', 'Des enfants peuvent traverser : il faut ralentir et au besoin s''arrêter.', 9),
(18, NULL, 'Quelle est la distance minimale de sécurité sur autoroute ?', '1 seconde', '2 secondes', '5 secondes', '', 'b', 'La règle des deux secondes donne la distance minimale entre véhicules.', 9),
(19, NULL, 'Les feux de brouillard arrière peuvent être allumés quand la visibilité est inférieure à :', '50 mètres', '100 mètres', '150 mètres', '', 'b', 'Ils ne peuvent être allumés que si la visibilité est inférieure à 100 mètres.', 10),
(20, 'carrefour', 'Vous voulez tourner à gauche à ce carrefour. Vous vous placez :', 'Le plus à gauche possible de ma moitié de chaussée', 'Au milieu de la chaussée', 'Le plus à droite', '', 'a', '', 10),
(21, NULL, 'Un cycliste peut rouler :', 'Sur la piste cyclable', 'Sur le trottoir en agglomération', 'Sur l''autoroute', '', 'a', 'Le cycliste doit emprunter la piste cyclable quand elle existe.', 11),
(22, NULL, 'Le gilet de sécurité est obligatoire dans la voiture.', 'Vrai', 'Faux', '', '', 'a', 'Le gilet fluorescent doit se trouver dans le véhicule et être porté en cas de panne sur la chaussée.', 11),
(23, '', 'Quels équipements sont obligatoires dans une voiture ?', 'Un triangle de danger', 'Un extincteur', 'Une trousse de secours', 'Une roue de secours', 'abc', 'Le triangle, l''extincteur et la trousse de secours sont obligatoires.', 12),
(24, NULL, 'Dans une zone 30, la vitesse maximale est de :', '20 km/h', '30 km/h', '50 km/h', '', 'b', 'Dans une zone 30, on roule à 30 km/h au plus.', 12),
(25, NULL, 'Dans une rue résidentielle, la vitesse maximale est de :', '10 km/h', '20 km/h', '30 km/h', '', 'b', 'Dans une zone résidentielle, la vitesse est limitée à 20 km/h.', 13),
(26, 'pieton', 'Dans une zone résidentielle, les piétons :', 'Peuvent utiliser toute la largeur de la voie', 'Doivent rester sur le trottoir', '', '', 'a', '', 13),
(27, NULL, 'Quand devez-vous utiliser le clignotant ?', 'Pour changer de bande', 'Pour tourner', 'Pour quitter un stationnement', 'Jamais en agglomération', 'abc', 'Tout changement de direction ou de bande doit être annoncé au moyen des clignotants.', 14),
(28, NULL, 'Le klaxon peut être utilisé en agglomération :', 'Pour saluer', 'Pour éviter un accident', '', '', 'b', 'En agglomération, l''avertisseur sonore ne sert qu''à éviter un accident.', 14),
(29, '', 'Que faites-vous en premier sur les lieux d''un accident ?', 'Je protège les lieux', 'J''alerte les secours', 'Je déplace les blessés', '', 'a', 'Protéger, alerter, secourir : d''abord sécuriser les lieux.', 15),
(30, NULL, 'Quel est le numéro d''urgence européen ?', '101', '112', '100', '911', 'b', 'Le 112 est le numéro d''urgence européen, joignable gratuitement.', 15),
(31, NULL, 'Dans un rond-point, qui a la priorité ?', 'Les véhicules qui circulent dans le rond-point', 'Les véhicules qui y entrent', '', '', 'a', 'Un rond-point signalé donne la priorité aux usagers qui y circulent.', 16),
(32, 'carrefour', 'En sortant d''un rond-point, vous :', 'Mettez le clignotant droit', 'Mettez le clignotant gauche', 'Ne signalez rien', '', 'a', '', 16),
(33, NULL, 'Un véhicule prioritaire approche avec son gyrophare bleu et sa sirène. Vous :', 'Lui cédez le passage', 'Gardez votre place', 'Vous rangez sur le côté si nécessaire', '', 'ac', 'Il faut libérer le passage aux véhicules prioritaires, au besoin en s''arrêtant.', 17),
(34, NULL, 'La nuit, face à un véhicule venant en sens inverse, vous utilisez :', 'Les feux de route', 'Les feux de croisement', '', '', 'b', 'Les feux de route éblouissent : on passe en feux de croisement.', 17),
(35, '', 'Qu''est-ce qui allonge la distance de freinage ?', 'Une chaussée mouillée', 'Des pneus usés', 'Une vitesse plus élevée', 'Un réservoir plein de carburant', 'abc', 'La pluie, l''usure des pneus et la vitesse allongent la distance de freinage.', 18),
(36, NULL, 'La profondeur minimale des sculptures d''un pneu est de :', '1 mm', '1,6 mm', '3 mm', '', 'b', 'Les rainures principales doivent avoir au moins 1,6 mm.', 18),
(37, NULL, 'Sur une chaussée à deux bandes dans le même sens, vous circulez :', 'Sur la bande de droite', 'Sur la bande de gauche', 'Où je veux', '', 'a', 'Il faut circuler sur la bande la plus à droite, sauf pour dépasser.', 19),
(38, 'feu', 'Le feu vert clignote pour les piétons. Ils :', 'Peuvent commencer à traverser', 'Ne peuvent plus s''engager', '', '', 'b', '', 19),
(39, NULL, 'Un enfant de moins de 1,35 m voyage en voiture :', 'Dans un siège adapté', 'Sur les genoux d''un adulte', 'Avec la seule ceinture adulte', '', 'a', 'Les enfants de moins de 1,35 m doivent être installés dans un dispositif de retenue adapté.', 20),
(40, NULL, 'Un conducteur fatigué doit :', 'Faire une pause', 'Boire un café et continuer', 'Ouvrir la fenêtre et continuer', '', 'a', 'Seule une pause, voire un court sommeil, combat la fatigue.', 20),
(41, '', 'Que faut-il faire avant de partir en voiture avec une remorque ?', 'Vérifier les feux de la remorque', 'Vérifier l''attelage', 'Gonfler les pneus au maximum', '', 'ab', 'L''éclairage et l''attelage doivent être contrôlés avant chaque départ.', 21),
(42, NULL, 'Sur une autoroute, la marche arrière est :', 'Autorisée sur la bande d''arrêt d''urgence', 'Interdite', '', '', 'b', 'La marche arrière et le demi-tour sont interdits sur autoroute.', 21),
(43, NULL, 'Le stationnement sur un trottoir est :', 'Toujours permis', 'Interdit, sauf réglementation locale contraire', '', '', 'b', 'Le stationnement sur le trottoir est interdit en agglomération, sauf réglementation locale.', 22),
(44, 'pieton', 'Des enfants jouent au bord de la route. Vous :', 'Ralentissez', 'Klaxonnez longuement', 'Restez attentif à un écart soudain', '', 'ac', '', 22),
(45, NULL, 'Un conducteur novice avec permis provisoire peut-il conduire seul ?', 'Oui, selon la filière choisie', 'Non, jamais', '', '', 'a', 'Selon la filière, le permis provisoire permet de conduire seul sous conditions.', 23),
(46, NULL, 'Un passage à niveau dont les barrières se ferment : vous', 'Passez vite', 'Vous arrêtez', 'Klaxonnez', '', 'b', 'On ne s''engage jamais quand les barrières se ferment ou que les feux clignotent.', 23),
(47, '', 'Le dépassement est interdit :', 'Au sommet d''une côte sans visibilité', 'Sur un passage pour piétons', 'Sur une autoroute', 'Dans un virage sans visibilité', 'abd', 'Sans visibilité, et aux passages pour piétons, on ne dépasse pas.', 24),
(48, NULL, 'Avant de dépasser, vous regardez :', 'Dans les rétroviseurs', 'Dans l''angle mort', 'Uniquement devant', '', 'ab', 'Rétroviseurs et angle mort avant tout changement de bande.', 24),
(49, NULL, 'La vitesse maximale d''une voiture avec remorque hors agglomération est de :', '70 km/h', '90 km/h', '120 km/h', '', 'b', 'Les règles ordinaires s''appliquent hors agglomération, autoroutes à part.', 25),
(50, 'carrefour', 'Un triangle renversé à bord rouge vous impose de :', 'Céder le passage', 'Passer en premier', '', '', 'a', '', 25),
(51, NULL, 'La plaque d''immatriculation arrière doit être :', 'Lisible', 'Éclairée la nuit', 'De couleur verte', '', 'ab', 'Elle doit être lisible et, la nuit, éclairée.', 26),
(52, NULL, 'Le freinage d''urgence se fait :', 'En débrayant et freinant fort', 'En freinant doucement', '', '', 'a', 'En urgence, on freine fort et on débraye.', 26),
(53, '', 'Que faites-vous avant d''ouvrir la portière côté circulation ?', 'Je regarde derrière', 'J''ouvre rapidement', 'Je vérifie l''arrivée des cyclistes', '', 'ac', 'Ouvrir sans regarder met les cyclistes en danger.', 27),
(54, NULL, 'Les feux de détresse s''utilisent :', 'En cas de panne gênante', 'Pour stationner en double file', '', '', 'a', 'Ils signalent un danger, pas un stationnement.', 27);

INSERT INTO TEST VALUES
(1, '', 'Quelle forme ont les signaux de danger ?', 'Triangle à bord rouge', 'Cercle à bord rouge', 'Carré bleu', '', 'a', 'Les signaux de danger sont des triangles à bord rouge, pointe en haut.', 1, 1),
(2, NULL, 'Un disque bleu indique :', 'Une obligation', 'Une interdiction', '', '', 'a', '', 1, 1),
(3, NULL, 'Une ligne discontinue peut être :', 'Franchie', 'Chevauchée', 'Jamais franchie', '', 'ab', 'La ligne discontinue peut être franchie pour dépasser ou tourner.', 2, 1),
(4, '', 'Des marques en damier au sol signalent :', 'Un passage pour piétons', 'Une zone d''évitement', 'Un arrêt de bus', '', 'b', 'La zone d''évitement ne peut pas être empruntée.', 2, 1),
(5, 'carrefour', 'La chaussée est :', 'La partie de la voie publique aménagée pour les véhicules', 'Le trottoir', 'L''accotement', '', 'a', 'La chaussée est aménagée pour la circulation des véhicules.', 3, 1),
(6, NULL, 'Une bande de circulation est :', 'Une subdivision de la chaussée', 'Une piste cyclable', '', '', 'a', '', 3, 1),
(7, 'pieton', 'Qui est considéré comme piéton ?', 'La personne qui pousse un vélo', 'Le cycliste', 'La personne en chaise roulante', 'Le cyclomotoriste', 'ac', 'Celui qui pousse un vélo ou se déplace en chaise roulante est assimilé au piéton.', 4, 1),
(8, NULL, 'Un cyclomoteur de classe A peut rouler au plus à :', '25 km/h', '45 km/h', '', '', 'a', '', 4, 1),
(9, NULL, 'Le permis B permet de conduire une voiture dont la masse maximale autorisée ne dépasse pas :', '3 500 kg', '7 500 kg', '', '', 'a', 'Le permis B couvre les véhicules jusqu''à 3 500 kg de masse maximale autorisée.', 5, 1),
(10, '', 'Le contrôle technique contrôle :', 'Les freins', 'L''éclairage', 'La propreté', '', 'ab', 'Le contrôle technique porte sur la sécurité du véhicule.', 5, 1),
(11, 'feu', 'Le feu rouge impose :', 'L''arrêt', 'De ralentir', '', '', 'a', 'Le feu rouge interdit de franchir la ligne d''arrêt.', 6, 1),
(12, NULL, 'Une flèche verte allumée avec le feu rouge permet :', 'D''aller dans la direction de la flèche', 'D''aller tout droit', 'De faire demi-tour', '', 'a', '', 6, 1),
(13, 'carrefour', 'Le signal « priorité de droite » signifie :', 'Je cède le passage à droite', 'J''ai la priorité', '', '', 'a', 'Il rappelle la règle de la priorité de droite au prochain carrefour.', 7, 1),
(14, NULL, 'Le conducteur qui sort d''un parking doit céder le passage :', 'Aux autres usagers', 'À personne', '', '', 'a', 'Celui qui effectue une manœuvre cède le passage aux autres usagers.', 7, 1),
(15, '', 'Un croisement difficile sur une route étroite : qui recule ?', 'Le véhicule le plus facile à manœuvrer', 'Celui qui descend', 'Le plus lourd', '', 'a', '', 8, 1),
(16, NULL, 'Pour dépasser un cycliste hors agglomération, gardez au moins :', '1 mètre', '1,5 mètre', '', '', 'b', 'Hors agglomération, l''écart latéral est d''au moins 1,5 mètre.', 8, 1),
(17, NULL, 'L''arrêt est interdit :', 'Sur un passage pour piétons', 'Sur les pistes cyclables', 'Devant une habitation', '', 'ab', 'L''arrêt et le stationnement sont interdits aux passages et sur les pistes cyclables.', 9, 1),
(18, '', 'Le disque de stationnement sert :', 'En zone bleue', 'Sur l''autoroute', '', '', 'a', '', 9, 1),
(19, NULL, 'La vitesse doit être adaptée :', 'Aux conditions météo', 'À la densité de la circulation', 'À l''heure', '', 'ab', 'Le conducteur règle sa vitesse sur les circonstances.', 10, 1),
(20, NULL, 'À 50 km/h, la distance de réaction en une seconde est d''environ :', '14 mètres', '50 mètres', '', '', 'a', '', 10, 1),
(21, '', 'L''alcool :', 'Allonge le temps de réaction', 'Améliore la vision', 'Réduit le champ de vision', '', 'ac', 'L''alcool ralentit les réflexes et rétrécit le champ visuel.', 11, 1),
(22, NULL, 'Un café élimine l''alcool.', 'Vrai', 'Faux', '', '', 'b', 'Seul le temps élimine l''alcool.', 11, 1),
(23, NULL, 'Pour consommer moins de carburant :', 'Je roule de façon souple', 'Je vérifie la pression des pneus', 'Je laisse tourner le moteur à l''arrêt', '', 'ab', 'Une conduite souple et des pneus bien gonflés réduisent la consommation.', 12, 1),
(24, '', 'Le moteur tournant à l''arrêt prolongé est :', 'Interdit', 'Conseillé', '', '', 'a', '', 12, 1),
(25, NULL, 'Un témoin rouge d''huile s''allume. Vous :', 'Arrêtez le moteur dès que possible', 'Continuez', '', '', 'a', 'Le manque de pression d''huile peut détruire le moteur.', 13, 1),
(26, NULL, 'Le liquide de frein se contrôle :', 'Régulièrement', 'Jamais', '', '', 'a', '', 13, 1),
(27, '', 'Lors d''un accident avec blessés, vous devez :', 'Rester sur place', 'Appeler le 112', 'Quitter les lieux', '', 'ab', 'Il faut rester, protéger, alerter et secourir.', 14, 1),
(28, NULL, 'Un constat amiable se remplit :', 'Après un accident avec dégâts matériels', 'Avant de partir en voyage', '', '', 'a', '', 14, 1);

INSERT INTO TESTCat VALUES
(1, 'La signalisation', 1), (2, 'Le marquage au sol', 1), (3, 'La voie publique', 1),
(4, 'Les usagers', 1), (5, 'Les véhicules', 1), (6, 'Les feux', 1),
(7, 'Les règles de priorité', 1), (8, 'Croisement et dépassement', 1),
(9, 'Arrêt et stationnement', 1), (10, 'La vitesse', 1), (11, 'L''alcool', 1),
(12, 'L''environnement', 1), (13, 'Connaissances mécaniques', 1),
(14, 'Les accidents de roulage', 1);

INSERT INTO Categorie VALUES
(1, 'Signaux de danger', 'cat_danger'),
(2, 'Signaux de priorité', 'cat_priorite'),
(3, 'Signaux d''interdiction', 'cat_interdiction'),
(4, 'Signaux d''obligation', 'cat_obligation'),
(5, 'Arrêt et stationnement', 'cat_stationnement'),
(6, 'Signaux d''indication', 'cat_indication'),
(7, 'Panneaux additionnels', 'cat_additionnel');

INSERT INTO FLAGS VALUES
(1, 'sign_a1a', 'A1a : virage à gauche', 1),
(2, 'sign_a51', 'A51 : danger non défini par un symbole spécial', 1),
(3, 'sign_b1', 'B1 : cédez le passage', 2),
(4, 'sign_b9', 'B9 : route prioritaire', 2),
(5, 'sign_c1', 'C1 : sens interdit', 3),
(6, 'sign_c43', 'C43 : vitesse maximale limitée', 3),
(7, 'sign_d1', 'D1 : obligation de suivre la direction indiquée', 4),
(8, 'sign_d5', 'D5 : rond-point', 4),
(9, 'sign_e1', 'E1 : stationnement interdit', 5),
(10, 'sign_e9a', 'E9a : parking', 5),
(11, 'sign_f1', 'F1 : début d''agglomération', 6),
(12, 'sign_f49', 'F49 : passage pour piétons', 6),
(13, 'sign_m1', 'M1 : sauf cyclistes', 7),
(14, 'sign_m4', 'M4 : sauf cyclistes et cyclomotoristes classe A', 7);
